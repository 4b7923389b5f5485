package injection

// The names that this package's importers give the library classes they use.
typealias ConversationItemClickListener = dagger.android.HasAndroidInjector
typealias FragmentInjector = dagger.android.support.AndroidSupportInjection
