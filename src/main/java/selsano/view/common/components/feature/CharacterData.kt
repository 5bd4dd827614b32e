package selsano.view.common.components.feature

/** A cast member as a content page lists it. */
typealias CharacterData = CharacterViewData
