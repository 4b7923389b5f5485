package app.catalog.adapter

/** The group's "new collection" action: the collection upload's first step. */
typealias ActionGroupFragmentToCollections = ActionGroupFragmentToCollectionStep1Fragment
