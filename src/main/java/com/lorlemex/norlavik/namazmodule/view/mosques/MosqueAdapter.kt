/*
 * Binds clustered mosque items to RecyclerView rows. Each row shows the name, its first character,
 * the address, an image, the distance from a reference point, and estimated drive and walk times.
 * The list and the reference point are set at construction and replaced together through
 * updateMosqueList, which rebinds every row so distances follow the new point. The vertical flag
 * picks between two row layouts, and both must contain the same view ids because a single holder
 * type reads them. Row taps go to the supplied listener, while the navigation and share buttons
 * start external activities directly.
 */
package com.lorlemex.norlavik.namazmodule.view.mosques

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.net.toUri
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.maps.model.LatLng
import com.lorlemex.norlavik.namazmodule.R
import com.lorlemex.norlavik.namazmodule.model.KibleClusterItem
import com.lorlemex.norlavik.namazmodule.model.MapMosqueModel
import com.lorlemex.norlavik.namazmodule.view.base.dpToPx
import com.lorlemex.norlavik.namazmodule.view.base.downloadFromUrl
import com.lorlemex.norlavik.namazmodule.view.mosques.KibleMapHelper.Companion.calculateDistance
import com.lorlemex.norlavik.namazmodule.view.mosques.KibleMapHelper.Companion.formatTime
import java.util.Objects

class MosqueAdapter(
    var mosqueList: List<KibleClusterItem>,
    private val itemClickListener: (KibleClusterItem) -> Unit,
    private var currentMapLocation: LatLng,
    private val vertical : Boolean = false
) : RecyclerView.Adapter<MosqueAdapter.MosqueViewHolder>() {

    /**
     * Looks up the row views once per inflated row. defaultLeftMargin records the layout's own
     * margin so that a reused row can be restored after it has served as the first item.
     */
    class MosqueViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        val name: TextView = itemView.findViewById(R.id.title_textview)
        val address: TextView = itemView.findViewById(R.id.description_text)
        val distance: TextView = itemView.findViewById(R.id.distance_textview)
        val image: ImageView = itemView.findViewById(R.id.image)
        val timeByCar : TextView = itemView.findViewById(R.id.car_min_textview)
        val timeByWalk : TextView = itemView.findViewById(R.id.walk_min_textview)
        val shimmer : ShimmerFrameLayout = itemView.findViewById(R.id.shimmer_view_container)
        val openMapButton : ImageButton = itemView.findViewById(R.id.navigation_button)
        val shareButton : ImageButton = itemView.findViewById(R.id.share_button)
        val nameFirstChar : TextView = itemView.findViewById(R.id.name_first_char)
        val defaultLeftMargin : Int =
            (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MosqueViewHolder {
        var view = LayoutInflater.from(parent.context).inflate(R.layout.item_mosques, parent, false)

        if(vertical){
            view = LayoutInflater.from(parent.context).inflate(R.layout.item_mosques_vertical, parent, false)
        }

        return MosqueViewHolder(Objects.requireNonNull<View?>(view))
    }

    override fun onBindViewHolder(holder: MosqueViewHolder, position: Int) {
        val item = mosqueList[position]?.mosque
        if (item != null) {
            // Only the first row gets a 25dp left inset. The else branch must reset the margin,
            // because holders are reused and a row once bound at position 0 would otherwise keep
            // the inset wherever it appears next.
            if (position == 0) {
                val params =
                    holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
                params.leftMargin =
                    dpToPx(25f, holder.itemView.context.resources).toInt()
                holder.itemView.layoutParams = params
            } else {
                val params =
                    holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
                params.leftMargin = holder.defaultLeftMargin
                holder.itemView.layoutParams = params
            }

            holder.name.text = item.name
            // Needs a non-empty name text, since first() throws on an empty string.
            holder.nameFirstChar.text = item.name.toString().first().toString()
            holder.address.text = item.address

            holder.itemView.setOnClickListener {
                mosqueList[position]?.let { itemClickListener(it) }
            }

            holder.openMapButton.setOnClickListener {
                openMap(holder.itemView.context,item)
            }

            holder.shareButton.setOnClickListener {
                shareLocation(holder.itemView.context,item)
            }

            // Mesafeyi hesapla ve göster
            val distanceInKm = calculateDistance(currentMapLocation.latitude, currentMapLocation.longitude, item.latitude, item.longitude)
            holder.distance.text = String.format("%.2f km", distanceInKm)
            // Travel times use 2 minutes per km by car and 10 on foot. For 3.2 km that gives 6.4
            // and 32 minutes, shown as "6 dk" and "32 dk"; 0.05 km gives 0.1 by car, shown as "1
            // dk".
            holder.timeByCar.text =formatTime(distanceInKm * 2.0)
            holder.timeByWalk.text = formatTime(distanceInKm * 10.0)

            holder.image.downloadFromUrl(item.imageUrl, holder.shimmer)
        }
    }

    /**
     * Opens any app that handles geo URIs at the mosque's coordinates, with a pin labelled by its
     * name through the q=lat,lng(label) form.
     */
    fun openMap(context: Context, item: MapMosqueModel) {
        val latitude = item.latitude
        val longitude = item.longitude
        val label = item.name
        val uri =
            "geo:$latitude,$longitude?q=$latitude,$longitude($label)".toUri()
        val intent = Intent(Intent.ACTION_VIEW, uri)
        context.startActivity(intent)
    }

    /**
     * Sends plain text with the name, the address and a maps link through the system chooser, so
     * the user picks the target app each time.
     */
    fun shareLocation(context: Context, item: MapMosqueModel) {
        val shareText = "Cami Adı: ${item.name}\nAdres: ${item.address}\nKonum: https://maps.google.com/?q=${item.latitude},${item.longitude}"
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, shareText)
        }
        context.startActivity(Intent.createChooser(shareIntent, "Cami Konumunu Paylaş"))
    }


    override fun getItemCount(): Int = mosqueList.size

    /**
     * Swaps the list and the distance origin together. notifyDataSetChanged then rebinds every
     * visible row, because both the items and all distances may have changed.
     */
    fun updateMosqueList(newMosqueList: List<KibleClusterItem>, newCurrentMapLocation: LatLng) {
        mosqueList = newMosqueList
        currentMapLocation = newCurrentMapLocation
        notifyDataSetChanged()
    }
}
