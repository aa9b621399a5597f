package app.model

/** A sound: its title string and its raw resource. */
data class ItemModel(val titleRes: Int, val sourceUri: Int)
