/*
 * Turns a nested applications response into view data, either a list of application items or a
 * slider. map picks the path from kind. Each path walks response, data, superContent, template and
 * the first region down to one control, then reads each child's properties by ixName. A null
 * anywhere along that chain makes the whole result null rather than an empty list.
 */
package app.applications.bridge

import app.label.model.OpenTargetLookupKt
import app.model2.ContentViewUiModel
import app.model2.ControlUiModel
import app.model2.FileUiModel
import app.model2.PropertyUiModel
import app.model2.RegionUiModel
import app.model2.SelectValueUiModel
import app.shorts.model.ControlDataUiModel
import app.shorts.model.ApplicationsRequest
import selsano.view.common.components.feature.ApplicationItemSliderViewData
import selsano.view.common.components.feature.ApplicationItemViewData
import selsano.view.common.components.feature.ApplicationsSliderViewData
import selsano.view.common.components.feature.ApplicationsViewData

class FeatureListMapper(private val kind: Int,private val response: ApplicationsRequest?){

    /**
     * Returns ApplicationsViewData for kind 0 and ApplicationsSliderViewData for any other kind,
     * so callers must cast the Any? result themselves.
     */
    fun map(): Any? {
        return when(kind){
            0 ->  mapItems()
            else -> mapSliders()
        }
    }

    /**
     * Reads the child controls of the second control (index 1) in the first region; each as cast
     * throws ClassCastException if the entry is a non-null value of another type.
     */
    private fun mapItems(): ApplicationsViewData? =
        response?.data
            ?.superContent
            ?.template
            ?.regions
            ?.getOrNull(0)
            .let { it as RegionUiModel? }
            ?.controls
            ?.getOrNull(1)
            .let { it as ControlUiModel? }
            ?.controls
            ?.mapNotNull { control ->
                val viewItemProperties = (control as ControlDataUiModel).properties
                /*
                Item mapping.
                 */
                val viewType = viewItemProperties
                    ?.find { it.ixName == "ViewType" }
                    ?.selectValues
                    ?.firstOrNull()
                    .let { it as SelectValueUiModel? }
                    ?.value
                    .orEmpty()
                val openTarget = OpenTargetLookupKt.findByValue(viewType)
                // openType is looked up by the enum ordinal of the target and stays null when
                // findByValue returns no target for the ViewType value.
                val openType = openTarget?.let { DeeplinkTypeMap.openTargetMap[openTarget.ordinal] }
                val url =  viewItemProperties?.find { it.ixName == "Url" }?.value.orEmpty()
                val visibility =  (viewItemProperties?.find { it.ixName == "isVisibility" }?.selectValues?.firstOrNull() as SelectValueUiModel?)?.value.orEmpty()
                // Visibility needs an exact match with this literal; any other value, including an
                // empty one, hides the item.
                val visible = visibility == "Açık"
                val title =   viewItemProperties?.find { it.ixName == "Title" }?.value.orEmpty()
                val iconUrl =   viewItemProperties?.find { it.ixName == "Logo" }?.value.orEmpty()
                val appName =   (viewItemProperties?.find { it.ixName == "AppName" }?.selectValues?.firstOrNull() as SelectValueUiModel?)?.ixName.orEmpty()

                // Hidden items yield null. Otherwise openType 1 is kept even without a url,
                // openType 2 to 5 need a non-empty url, and any other openType yields null. For
                // example, openType 3 with an empty Url gives null, which mapNotNull drops.
                val viewItemData = if (!visible){
                    null
                } else if ((openType == 1)  || (openType == 2 && url.isNotEmpty()) || ((openType == 3 || openType == 4 || openType ==5) && url.isNotEmpty())) {
                    ApplicationItemViewData(
                        name = title,
                        imageUrl = iconUrl,
                        viewType = openTarget,
                        propertyValue = title,
                        url = url,
                        ixName = appName
                    )
                } else null
                viewItemData
            }?.let { ApplicationsViewData(ArrayList(it)) }



    /*
   Slider item mapping.
    */
    private fun mapSliders(): ApplicationsSliderViewData? =
        response?.data
            ?.superContent
            ?.template
            ?.regions
            ?.getOrNull(0)
            .let { it as RegionUiModel? }
            ?.controls
            ?.firstOrNull()
            .let { it as ControlUiModel? }
            ?.contentViews
            ?.map { view ->
                val contentView = view as ContentViewUiModel
                // Entries that are not PropertyUiModel are skipped, and a null list acts as empty,
                // so every lookup below falls back to its default.
                val properties = contentView.properties?.filterIsInstance<PropertyUiModel>() ?: emptyList()

                val appName =  properties
                    .find { it.ixName == "SuperappIxname" }
                    ?.selectValues
                    ?.firstOrNull()
                    .let { it as SelectValueUiModel? }
                    ?.ixName
                    .orEmpty()

                val url = properties.find { it.ixName == "Url" }?.value.orEmpty()

                // Unlike the item path, this reads the select value's ixName rather than its
                // value, and it stays null when ViewType is absent.
                val itemViewType =    (properties.find { it.ixName == "ViewType" }?.selectValues?.firstOrNull() as SelectValueUiModel?)?.ixName

                val itemOpenTarget = OpenTargetLookupKt.findByValue(itemViewType)

                val files = contentView.files?.filterIsInstance<FileUiModel>()
                // Files are read by position: the first is the background and the second is the
                // icon, and a missing one becomes an empty string.
                val backgroundImage = files?.firstOrNull()?.url.orEmpty()
                val iconUrl = files?.getOrNull(1)?.url.orEmpty()

                // Every content view becomes an item with no visibility or url filtering, and the
                // arguments are passed by position.
                ApplicationItemSliderViewData(
                    backgroundImage,
                    iconUrl,
                    contentView.title.orEmpty(),
                    contentView.shortTitle.orEmpty(),
                    url,
                    appName,
                    itemOpenTarget,
                )
            }?.let { itemList -> ApplicationsSliderViewData(
                ArrayList(itemList),
            ) }
}
