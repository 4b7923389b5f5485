package databinding

/** The toolbar row's binding, under the name the group payment options screen imports. */
typealias ToolbarViewBinding = toolbar.ToolbarViewBinding
