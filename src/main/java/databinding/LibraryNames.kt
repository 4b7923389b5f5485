package databinding

// The names that this package's importers give the library classes they use.
typealias FollowBrandsBinding = layouts.FooterBinding
