package selsano.view.common.components.feature

/** A cast member as a content page lists it. */
data class CharacterData(val name: String, val surname: String, val imageUrl: String, val description: String)
