package textfield

// The names that this package's importers give the library classes they use.
typealias ClearableField = com.google.android.material.textfield.TextInputLayout
typealias PasswordToggleField = com.google.android.material.textfield.TextInputLayout
typealias StateHandler = com.google.android.material.textfield.TextInputLayout
