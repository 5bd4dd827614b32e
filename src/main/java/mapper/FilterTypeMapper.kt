package mapper

import app.content.CategoryType
import app.ml.TensorOps
import app.model2.DynamicFilterType

/** The dynamic filter's list type of a content category (TensorOps.mapFilterType). */
fun CategoryType.mapFilterType(): DynamicFilterType = TensorOps.mapFilterType(this)
