package model

import app.model2.DataUiModel

/**
 * The shorts explore page: its data is mapped like the home page data (the same DataDto). A
 * response without data gives a null data here.
 */
data class GalvaNixExploreModel(val data: DataUiModel?)
