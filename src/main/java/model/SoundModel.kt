/*
 * Makes SoundModel another name for ItemModel; both denote the same class.
 */
package model

typealias SoundModel = app.model.ItemModel
