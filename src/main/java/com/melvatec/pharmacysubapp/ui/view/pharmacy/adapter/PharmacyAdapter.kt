package com.melvatec.pharmacysubapp.ui.view.pharmacy.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.net.toUri
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melvatec.pharmacysubapp.R
import com.melvatec.pharmacysubapp.data.model.Pharmacy
import com.melvatec.pharmacysubapp.data.model.ViewType
import com.melvatec.pharmacysubapp.databinding.PharmacyItemBinding
import com.melvatec.pharmacysubapp.ui.view.pharmacy.cluster.MyPharmacyClusterItem
import com.melvatec.pharmacysubapp.utils.ad.PharmacySponsorConfig
import com.melvatec.pharmacysubapp.utils.extentions.dpToPx
import com.melvatec.pharmacysubapp.utils.extentions.loadFromUrl
import com.melvatec.pharmacysubapp.utils.helper.MapHelper

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * PharmacyAdapter — eczane listesini gösteren RecyclerView Adapter.
 *
 * ## Normal + Reklamlı Eczane Satırı Gösterimi
 * Her [MyPharmacyClusterItem] pozisyonu için:
 * - **Normal eczane** (isAdvertisement = false):
 *   - Nöbetçi mi? → `duty_pharmacy_image` gösterilir.
 *   - Değil mi?   → `normal_pharmacy_image` gösterilir.
 *   - Eczane adının ilk harfi görsel üzerine yazılır.
 * - **Reklamlı eczane** (isAdvertisement = true):
 *   - [Pharmacy.iconDetails] (yoksa [Pharmacy.companyIconDetails]) URL'den yüklenir.
 *   - Logo metni boşaltılır.
 *
 * ## Sponsor Navigasyon Banner ([showMapChooserDialog])
 * "Yol Tarifi" butonuna basıldığında görünür bir navigasyon sponsoru varsa
 * ([hasVisibleNavigationSponsor]) sponsor banner'lı bottom sheet açılır,
 * yoksa doğrudan [openMap] çağrılır.
 *
 * @param pharmacyList              Gösterilecek eczane listesi.
 * @param itemClickListener         Eczane satırına tıklanınca çağrılır.
 * @param currentMapLocation        Mesafe hesabı için kullanılan konum.
 */
class PharmacyAdapter(

    private val pharmacyList: List<MyPharmacyClusterItem>,

    private val itemClickListener: (MyPharmacyClusterItem) -> Unit,

    private val currentMapLocation: LatLng

) : RecyclerView.Adapter<PharmacyAdapter.PharmacyViewHolder>() {

    private val TAG = "___"

    class PharmacyViewHolder(val binding: PharmacyItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PharmacyViewHolder {
        val binding = PharmacyItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return PharmacyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PharmacyViewHolder, position: Int) {
        val item = pharmacyList[position]
        val pharmacy = item.pharmacy

        val binding = holder.binding

        // 1) Temel metin alanları: eczane adı, adres.
        binding.pharmacyName.text = pharmacy?.name
        binding.pharmacyAddress.text = pharmacy?.address

        // "Yol Tarifi" butonu — sponsor renk varsa uygula, yoksa varsayılan arka plan.
        applyOpenMapButtonBackground(binding.openMapButton, binding.wayIconArrow)

        // 2) Satır tıklama — dışarıya bildir.
        binding.pharmacyItem.setOnClickListener {
            itemClickListener(pharmacyList[position])
        }

        // "Yol Tarifi" butonu:
        // hasVisibleNavigationSponsor() true ise → sponsor seçici bottom sheet açılır.
        // false ise → doğrudan harita uygulaması açılır.
        binding.openMapButton.setOnClickListener {
            Log.d(TAG, "Open map button clicked for pharmacy: $position")
            pharmacy?.let {
                val context = holder.itemView.context
                // This is checked on each tap, so it reads the sponsor config as it is at click
                // time, not as it was at bind time.
                if (hasVisibleNavigationSponsor()) {
                    // Sponsorlu banner var → kullanıcı seçim yapıyor (Google Maps / Diğer)
                    showMapChooserDialog(context, it)
                } else {
                    // Normal akış → harita uygulaması seçicisi açılır
                    openMap(context, it)
                }
            }
        }

        // "Ara" butonu — telefon numarasını dial ekranına taşır.
        binding.callButton.setOnClickListener {
            // With no phone number the tap does nothing.
            pharmacy?.phone?.let { number ->
                startPhoneCall(holder.itemView.context, number)
            }
        }

        // "Paylaş" butonu — eczane adı + telefon + adres + Google Maps linkini paylaşır.
        binding.shareButton.setOnClickListener {
            pharmacy?.let {
                shareLocation(holder.itemView.context, it)
            }
        }

        // ── Mesafe hesabı ────────────────────────────────────────────────────────
        // [currentMapLocation] ile eczane arasındaki mesafe km cinsinden,
        // 2 ondalık basamakla gösterilir.
        val distance = MapHelper.calculateDistance(
            currentMapLocation.latitude,
            currentMapLocation.longitude,
            pharmacy?.latitude!!, pharmacy.longitude!!
        )
        // String.format uses the device's default locale, so the decimal separator follows it. For
        // example, 1.234 becomes "1,23 km" under a Turkish locale.
        binding.pharmacyDistance.text = String.format("%.2f km", distance)

        // İlçe bilgisi — Pharmacy.districtName alanı.
        binding.districtText.text = pharmacy.districtName

        // Kapanış saati — şu an sabit "09:00"/"19:00" metni gösteriliyor.
        binding.closeTimeTextView.text =
            if (pharmacy.isOnDuty == true) "Kapanış: 09:00" else "Kapanış: 19:00"

        // ── Eczane görseli ────────────────────────────────────────────────────────
        if (pharmacy.isAdvertisement) {
            // REKLAMLI ECZANE:
            // iconDetails URL'den yüklenir, pharmacyLogoText boşaltılır.
            Log.d(TAG, "onBindViewHolder: ${pharmacy.iconDetails}")
            pharmacy.iconDetails?.let {
                binding.pharmacyImage.loadFromUrl(pharmacy.iconDetails)
                // The logo text is cleared in both branches because a recycled holder may still
                // show the first letter from a normal row.
                binding.pharmacyLogoText.text = ""
            } ?: run {
                // iconDetails null ise → companyIconDetails'e düş.
                binding.pharmacyImage.loadFromUrl(pharmacy.companyIconDetails)
                binding.pharmacyLogoText.text = ""
            }
        } else {
            // NORMAL ECZANE:
            // Nöbetçi ise nöbetçi görseli, değilse normal görsel gösterilir.
            val isDutyPharmacy = pharmacy.isOnDuty == true
            // Both branches set a drawable, which replaces any URL image left by an advertisement
            // row that used this holder before.
            if (isDutyPharmacy) {
                binding.pharmacyImage.setImageDrawable(
                    holder.itemView.context.getDrawable(R.drawable.duty_pharmacy_image)
                )
            } else {
                binding.pharmacyImage.setImageDrawable(
                    holder.itemView.context.getDrawable(R.drawable.normal_pharmacy_image)
                )
            }

            // setPadding takes raw pixels, not dp, so Ü, İ and Ö get a fixed 36 px top inset.
            // Every other letter resets it to zero, because a recycled holder may still carry the
            // 36 px from an earlier row.
            when (pharmacy.name?.substring(0, 1)) {
                "Ü" -> binding.pharmacyLogoText.setPadding(0, 36, 0, 0)
                "İ" -> binding.pharmacyLogoText.setPadding(0, 36, 0, 0)
                "Ö" -> binding.pharmacyLogoText.setPadding(0, 36, 0, 0)
                else -> binding.pharmacyLogoText.setPadding(0, 0, 0, 0)
            }

            // Normal eczane: adın ilk harfi daire içine yazılır.
            binding.pharmacyLogoText.text = pharmacy.name?.substring(0, 1)
        }
    }

    override fun getItemCount(): Int = pharmacyList.size

    /**
     * "Yol Tarifi" butonuna arka plan rengi uygular.
     *
     * Görünür bir navigasyon sponsoru ve geçerli bir sponsor renk kodu varsa
     * dairesel dolgu + stroke bu renge çevrilir. Yoksa varsayılan butona döner.
     */
    private fun applyOpenMapButtonBackground(openMapButton: View, wayIconArrow: ImageView) {
        val sponsorColorHex = PharmacySponsorConfig.pharmacySponsorInfo?.colorHex

        // The sponsor style applies only when a sponsor is visible and the colour string is
        // non-blank. In every branch the arrow image is set and its filter is set or cleared, so
        // no tint carries over between recycled rows.
        if (hasVisibleNavigationSponsor() && !sponsorColorHex.isNullOrBlank()) {
            // Color.parseColor throws IllegalArgumentException on an unknown colour string, so a
            // bad value becomes null here and falls back to the default button.
            val sponsorColor = runCatching { Color.parseColor(sponsorColorHex) }.getOrNull()
            if (sponsorColor != null) {
                val background = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    // An 80dp radius makes the ends fully round on any button shorter than 160dp.
                    cornerRadius = openMapButton.dpToPx(80).toFloat()
                    setStroke(openMapButton.dpToPx(1), sponsorColor)
                    setColor(sponsorColor)
                }
                openMapButton.background = background
                wayIconArrow.setImageResource(R.drawable.way_icon_arrow)
                wayIconArrow.setColorFilter(sponsorColor)
            } else {
                // Renk kodu çözümlenemezse varsayılan butona dön.
                openMapButton.setBackgroundResource(R.drawable.rounded_button_primary)
                wayIconArrow.setImageResource(R.drawable.way_icon_arrow)
                wayIconArrow.clearColorFilter()
            }
        } else {
            openMapButton.setBackgroundResource(R.drawable.rounded_button_primary)
            wayIconArrow.setImageResource(R.drawable.way_icon_arrow)
            wayIconArrow.clearColorFilter()
        }
    }

    /**
     * Sponsor bilgisi `SHOW` olarak işaretliyse ve navigasyon banner'ının
     * boş olmayan bir görsel adresi varsa true döner.
     */
    private fun hasVisibleNavigationSponsor(): Boolean {
        val info = PharmacySponsorConfig.pharmacySponsorInfo ?: return false
        val imageUrl = info.bannerNavigation?.imageUrl
        // SHOW with a blank banner image still counts as no sponsor, which sends taps straight to
        // openMap.
        return info.viewTypeValue == ViewType.SHOW && !imageUrl.isNullOrBlank()
    }

    /** Verilen km mesafesi için tahmini araç süresini metin olarak döndürür. */
    private fun calculateCarTime(distanceKm: Double): String {
        val minutes = if (distanceKm > 1.0) {
            (distanceKm - 1) * 2 + distanceKm * 2
        } else {
            distanceKm * 2
        }
        return formatTime(minutes)
    }

    /** Verilen km mesafesi için tahmini yürüme süresini metin olarak döndürür. */
    private fun calculateWalkTime(distanceKm: Double): String {
        return formatTime(if (distanceKm > 1.0) (distanceKm - 1) * 4 + 10 * distanceKm else distanceKm * 10)
    }

    /** Dakika cinsinden süreyi "x saat y dk" veya "y dk" biçimine çevirir. */
    private fun formatTime(minutes: Double): String {
        val totalMinutes = minutes.toInt()
        val hours = totalMinutes / 60
        val remainingMinutes = totalMinutes % 60
        if (hours > 0) {
            return String.format("%d saat %d dk", hours, remainingMinutes)
        }
        return String.format("%d dk", remainingMinutes)
    }

    /**
     * Yol tarifi için harita uygulaması açar.
     *
     * `Intent.createChooser` ile "Navigasyon için bir uygulama seçin" seçicisi açılır.
     * Hiçbir harita uygulaması yoksa bir Toast gösterilir.
     *
     * @see showMapChooserDialog  Sponsorlu senaryoda Google Maps / Diğer akışı var.
     */
    private fun openMap(context: Context, pharmacy: Pharmacy) {
        val latitude = pharmacy.latitude
        val longitude = pharmacy.longitude
        val label = pharmacy.name

        // A geo URI centred on 0,0 with q=lat,lng(label) asks the map app to drop a pin at the
        // coordinates, labelled with the name.
        val uri = Uri.parse("geo:0,0?q=$latitude,$longitude($label)")
        val mapIntent = Intent(Intent.ACTION_VIEW, uri)

        val chooserIntent = Intent.createChooser(mapIntent, "Navigasyon için bir uygulama seçin")
        // The check runs on mapIntent, not on the chooser, because a chooser intent always
        // resolves to the system chooser.
        if (mapIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(chooserIntent)
        } else {
            Toast.makeText(
                context,
                "Herhangi bir harita uygulaması bulunamadı.",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Eczanenin bilgilerini ve Google Maps linkini share intent'i ile paylaşır.
     */
    fun shareLocation(context: Context, pharmacy: Pharmacy) {
        // The phone line is left out when phone is null; the other fields are always included.
        val shareText =
            "Eczane Adı: " + pharmacy.name + "\n" +
                (if (pharmacy.phone != null) "Telefon: ${pharmacy.phone}\n" else "") +
                "Adres: " + pharmacy.address + "\n" +
                "Konum: https://maps.google.com/?q=" + pharmacy.latitude + "," + pharmacy.longitude

        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, shareText)
        }
        context.startActivity(Intent.createChooser(shareIntent, "Eczane Konumunu Paylaş"))
    }

    /**
     * Sponsor banner'lı harita seçici bottom sheet'i açar.
     *
     * Kullanıcı "Google Maps", diğer uygulamalar veya sponsor banner'ı arasından seçim yapar.
     *
     * @param context    Bottom sheet'in açılacağı context.
     * @param pharmacy   Seçilen eczane nesnesi.
     */
    private fun showMapChooserDialog(
        context: Context,
        pharmacy: Pharmacy
    ) {
        // Sponsor bilgisini al
        val info = PharmacySponsorConfig.pharmacySponsorInfo
        val bannerNavigation = info?.bannerNavigation

        val dialog = BottomSheetDialog(context)
        // The inflated view has no parent here; dialog.setContentView attaches it below.
        val view = LayoutInflater.from(context).inflate(R.layout.map_chooser_bottom_sheet, null)
        val imageView = view.findViewById<ImageView>(R.id.iv_navigation_sponsor_image)
        val imageUrl = bannerNavigation?.imageUrl
        // The banner height is treated as dp and truncated to Int before conversion. For example,
        // 120.7 becomes 120dp.
        bannerNavigation?.height?.toInt()?.let { height ->
            imageView.run {
                layoutParams = layoutParams.apply {
                    this.height = imageView.dpToPx(height)
                }
            }
        }
        imageView.let { view ->
            com.bumptech.glide.Glide
                .with(context)
                .load(imageUrl)
                .into(view)
        }

        dialog.setContentView(view)

        val lat = pharmacy.latitude
        val lng = pharmacy.longitude

        // URLEncoder turns spaces into "+", so "Can Eczanesi" becomes "Can+Eczanesi". If UTF-8 is
        // reported unsupported, the raw name is used instead.
        val encodedName = try {
            URLEncoder.encode(pharmacy.name.orEmpty(), "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            pharmacy.name
        }

        // Sponsor banner tıklama → sponsor linki
        imageView.setOnClickListener {
            // A missing or blank sponsor URL makes a banner tap do nothing.
            info?.webPageUrl?.takeUnless { it.isBlank() }?.let { url ->
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, url.toUri()).apply {
                        // NEW_TASK lets the activity start even when the context is not an
                        // Activity.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                )
            }
        }

        // Google Maps tıklama
        view.findViewById<TextView>(R.id.tvGoogle).setOnClickListener {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("geo:0,0?q=$lat,$lng($encodedName)")
            ).apply {
                // setPackage limits resolution to Google Maps, so resolveActivity returns null
                // when that app is absent and the toast is shown.
                setPackage("com.google.android.apps.maps")
            }

            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            } else {
                Toast.makeText(
                    context,
                    "Google Haritalar yüklü değil",
                    Toast.LENGTH_SHORT
                ).show()
            }

            // The sheet closes whether Maps opened or the toast was shown.
            dialog.dismiss()
        }

        // Diğer uygulamalar tıklama
        view.findViewById<TextView>(R.id.tvOpenSelector).setOnClickListener {
            // The sheet closes first, then openMap shows its own chooser.
            dialog.dismiss()
            openMap(context, pharmacy)
        }

        // Vazgeç
        view.findViewById<TextView>(R.id.btnCancel).setOnClickListener {
            dialog.dismiss()
        }

        // Arka planı şeffaf yapar
        dialog.findViewById<View>(selsano.view.R.id.design_bottom_sheet)
            ?.setBackgroundResource(android.R.color.transparent)

        dialog.show()
    }

    /**
     * "Ara" butonu tıklandığında çağrılır — dial ekranını açar.
     */
    fun startPhoneCall(context: Context, phoneNumber: String) {
        val intent = Intent(Intent.ACTION_DIAL).apply {
            // ACTION_DIAL only pre-fills the dialer and places no call.
            data = ("tel:$phoneNumber").toUri()
        }
        context.startActivity(intent)
    }

    companion object {
        /** The "other apps" row of the map chooser, as the shared click listener reaches it. */
        @JvmStatic
        fun onPharmacyClick(
            sheet: BottomSheetDialog,
            adapter: PharmacyAdapter,
            context: Context,
            pharmacy: Pharmacy,
            view: View
        ) {
            sheet.dismiss()
            adapter.openMap(context, pharmacy)
        }
    }
}
