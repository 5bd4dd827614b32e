package com.melvatec.pharmacysubapp.ui.view.pharmacy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melvatec.pharmacysubapp.R
import com.melvatec.pharmacysubapp.data.local.DistrictEntity
import com.melvatec.pharmacysubapp.databinding.SavedLocationItemBinding
import com.melvatec.pharmacysubapp.utils.helper.PreferencesHelper

/**
 * SavedLocationAdapter — Kaydedilmiş ilçe lokasyonlarını
 * gösteren RecyclerView adapter'ı.
 *
 *  Seçili ilçe, satırdaki checkbox görseliyle işaretlenir.
 *  Kullanıcı bir satıra tıkladığında [onDistrictSelected]
 *  geri çağrısı tetiklenir ve seçim kaydedilir.
 *
 * @param context          Uygulama context'i (preference okumak için).
 * @param itemList         Gösterilecek ilçe entity listesi.
 * @param onDistrictSelected Seçilen entity için geri çağrı.
 */
class SavedLocationAdapter(
    private val context: Context,
    private var itemList: MutableList<DistrictEntity>?,
    private val onDistrictSelected: (DistrictEntity) -> Unit
) : RecyclerView.Adapter<SavedLocationAdapter.ViewHolder>() {

    private val preferencesHelper = PreferencesHelper(context)

    /**
     * Silinen ilçeyi listede verilen konuma geri ekler.
     */
    fun insertDeletedItem(deletedDistrict: DistrictEntity, pos: Int) {
        // A null list makes this a no-op. An out-of-range pos makes add throw.
        itemList?.let { list ->
            list.add(pos, deletedDistrict)
            notifyItemInserted(pos)
            // Rows from pos onward are rebound so their bound data and checkbox state match their
            // new positions.
            notifyItemRangeChanged(pos, list.size)
        }
    }

    /**
     * Listeyi yeniden doldur. ( Yeni veri gelince çağrılmalı )
     */
    fun updateList(newList: MutableList<DistrictEntity>?) {
        // A null list shows as empty, because getItemCount returns 0.
        itemList = newList
        notifyDataSetChanged()
    }

    /**
     * Listedeki bir konumu silin ve alttakileri kaydırın.
     */
    fun deleteItem(position: Int) {
        // A null list makes this a no-op. An out-of-range position makes removeAt throw before any
        // notify call.
        itemList?.let(fun MutableList<DistrictEntity>.() {
            this.removeAt(position)
            notifyItemRemoved(position)
            notifyItemRangeChanged(position, size)
        })
    }

    /**
     * Belirtilen pozisyondaki ilçeyi döndürür.
     */
    fun getItemAt(position: Int): DistrictEntity {
        // This throws when the list is null or the position is out of range.
        return itemList!![position]
    }

    override fun getItemCount(): Int {
        return itemList?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(itemList!![position])
        // Geçerli seçilmiş ilçeyi vurgula ( checkbox işareti vurgulama )
        val selectedId = preferencesHelper.getInt("selectedDistrictId")
        if (selectedId == itemList!![position].id) {
            holder.binding.checkbox.setImageDrawable(context.getDrawable(R.drawable.checkbox_filled_24))
        } else {
            holder.binding.checkbox.setImageDrawable(context.getDrawable(R.drawable.checkbox_empty))
        }
    }

    /* -------------------------------------------------------------- */
    /*  ViewHolder                                                      */
    /* -------------------------------------------------------------- */

    override fun onCreateViewHolder(
        parent: ViewGroup,
        i: Int
    ): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding = SavedLocationItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     *  - RecyclerView için dahili ViewHolder
     *  - "Kaydedilmiş Lokasyon" ile ilgili Tek Bir Ögeyi temsil eder
     */
    inner class ViewHolder(
        val binding: SavedLocationItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(district: DistrictEntity) {
            // İlçe + Şehir adını birleştir: "Merkez, Kayseri"
            binding.locationTextView.text = district.districtName + ", " + district.cityName
            // Kullanıcının tıklamasını tespit et
            itemView.setOnClickListener({ cb ->
                onDistrictSelected(district)
                // İşlem sonrası seçimi kaydet
                preferencesHelper.saveInt("selectedDistrictId", district.id)
            })
        }
    }
}
