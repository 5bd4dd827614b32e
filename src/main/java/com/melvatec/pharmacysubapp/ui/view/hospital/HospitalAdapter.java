/*
 * Binds hospital rows for a RecyclerView and turns their buttons into map, dial and share intents.
 * onBindViewHolder fills each row from the Hospital inside a HospitalClusterItem, shows its
 * distance from the map location given at construction, and attaches listener objects; those
 * listeners call the public static entry points, which forward to private static handlers that
 * reach the adapter's private methods. The hospital sponsor from PharmacySponsorConfig decides
 * both how the map button is coloured and whether tapping it opens a bottom sheet with a sponsor
 * banner or goes straight to the system map chooser.
 */
package com.melvatec.pharmacysubapp.ui.view.hospital;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melvatec.pharmacysubapp.R;
import com.melvatec.pharmacysubapp.data.model.Hospital;
import com.melvatec.pharmacysubapp.data.model.SponsorAdvertisement;
import com.melvatec.pharmacysubapp.data.model.SponsorBanner;
import com.melvatec.pharmacysubapp.data.model.ViewType;
import com.melvatec.pharmacysubapp.databinding.HospitalItemBinding;
import com.melvatec.pharmacysubapp.utils.ad.PharmacySponsorConfig;
import com.melvatec.pharmacysubapp.utils.extentions.ViewExtentionsKt;
import com.melvatec.pharmacysubapp.utils.helper.MapHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Optional;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class HospitalAdapter extends RecyclerView.Adapter<HospitalAdapter.HospitalViewHolder> {

    /**
     * Kept as passed in; positions from onBindViewHolder and getItemCount index directly into this
     * list.
     */
    private final List<HospitalClusterItem> hospitalList;
    /**
     * Invoked with the tapped cluster item from handleItemClick; its result is ignored.
     */
    private final Function1 itemClickListener;
    /**
     * Fixed at construction and used as the origin for every row's distance.
     */
    private final LatLng currentMapLocation;

    public HospitalAdapter(
            List<HospitalClusterItem> hospitalList,
            Function1<? super HospitalClusterItem, kotlin.Unit> itemClickListener,
            LatLng currentMapLocation
    ) {
        this.hospitalList = hospitalList;
        this.itemClickListener = itemClickListener;
        this.currentMapLocation = currentMapLocation;
    }

    @Override
    public HospitalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HospitalItemBinding binding = HospitalItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new HospitalViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(HospitalViewHolder holder, int position) {
        HospitalClusterItem item = hospitalList.get(position);
        // A null entry is skipped without binding any view.
        if (item == null) return;
        Hospital hospital = item.getHospital();
        HospitalItemBinding binding = holder.getBinding();

        binding.hospitalName.setText(hospital.getName());
        binding.hospitalAddress.setText(hospital.getAddress());
        binding.districtText.setText(hospital.getDistrictName());
        // A null or blank description falls back to "Hastane".
        binding.hospitalInfoTextView.setText(
                Optional.ofNullable(hospital.getDescription())
                        .filter(text -> !StringsKt.isBlank(text))
                        .orElse("Hastane"));

        // The logo shows the upper-cased first character of the name, e.g. "ankara" gives "A"; a
        // null or empty name gives "H".
        binding.hospitalLogoText.setText(
                Optional.ofNullable(hospital.getName())
                        .flatMap(name -> Optional.ofNullable(StringsKt.firstOrNull(name)))
                        .map(first -> String.valueOf(Character.toUpperCase(first)))
                        .orElse("H")
        );

        // Styling runs on every bind, and each branch of applyOpenMapButtonBackground sets both
        // the background and the arrow tint, so a recycled row never keeps an earlier row's
        // styling.
        applyOpenMapButtonBackground(binding.openMapButton, binding.wayIconArrow);

        // A missing latitude or longitude is replaced by 0.0 before the distance is computed.
        double distance = MapHelper.Companion.calculateDistance(
                currentMapLocation.latitude, currentMapLocation.longitude,
                Optional.ofNullable(hospital.getLatitude()).orElse(0.0),
                Optional.ofNullable(hospital.getLongitude()).orElse(0.0)
        );

        // Two decimals in the default locale, e.g. 3.14159 becomes "3.14 km", or "3,14 km" under a
        // locale that uses a decimal comma.
        binding.hospitalDistance.setText(
                String.format("%.2f km", distance)
        );

        binding.hospitalItem.setOnClickListener(
                v -> onItemClick(this, item, v));
        // Kind 0 routes to navigation, the three-argument constructor gives kind 1 for calling,
        // and kind 2 routes to sharing.
        binding.openMapButton.setOnClickListener(new HospitalItemClickListener(this, holder, hospital, 0));
        binding.callButton.setOnClickListener(new HospitalItemClickListener(hospital, this, holder));
        binding.shareButton.setOnClickListener(new HospitalItemClickListener(this, holder, hospital, 2));
    }

    /**
     * Uses the sponsor colour only when a navigation sponsor is visible and its colour string
     * parses; otherwise the button gets the default primary drawable and an untinted arrow.
     */
    private void applyOpenMapButtonBackground(View openMapButton, ImageView wayIconArrow) {
        SponsorAdvertisement sponsor = PharmacySponsorConfig.INSTANCE.getHospitalSponsorInfo();
        String colorHex = sponsor != null ? sponsor.getColorHex() : null;

        boolean hasVisibleSponsor = hasVisibleNavigationSponsor();

        // For example, a sponsor shown with a banner image but no colour still gets the default
        // styling.
        if (!hasVisibleSponsor || colorHex == null || StringsKt.isBlank(colorHex)) {
            openMapButton.setBackgroundResource(R.drawable.rounded_button_primary);
            wayIconArrow.setImageResource(R.drawable.way_icon_arrow);
            wayIconArrow.clearColorFilter();
            return;
        }

        Integer color;
        // Color.parseColor throws on strings it cannot read, such as "#12", so any failure is
        // turned into null and handled by the default branch below.
        try {
            color = Color.parseColor(colorHex);
        } catch (Throwable t) {
            color = null;
        }

        if (color != null) {
            // A pill shape with an 80dp corner radius, filled with the sponsor colour and a 1dp
            // stroke in the same colour; the arrow is then tinted with it too.
            GradientDrawable bg = new GradientDrawable();
            bg.setShape(GradientDrawable.RECTANGLE);
            bg.setCornerRadius(ViewExtentionsKt.dpToPx(openMapButton, 80));
            bg.setStroke(ViewExtentionsKt.dpToPx(openMapButton, 1), color);
            bg.setColor(color);
            openMapButton.setBackground(bg);

            wayIconArrow.setImageResource(R.drawable.way_icon_arrow);
            wayIconArrow.setColorFilter(color);
        } else {
            openMapButton.setBackgroundResource(R.drawable.rounded_button_primary);
            wayIconArrow.setImageResource(R.drawable.way_icon_arrow);
            wayIconArrow.clearColorFilter();
        }
    }

    /**
     * True only when a sponsor exists, its view type is SHOW and its navigation banner has a
     * non-blank image URL; this gates both the button colour and the chooser sheet.
     */
    private boolean hasVisibleNavigationSponsor() {
        SponsorAdvertisement sponsor = PharmacySponsorConfig.INSTANCE.getHospitalSponsorInfo();
        if (sponsor == null) return false;

        SponsorBanner banner = sponsor.getBannerNavigation();
        String imageUrl = banner != null ? banner.getImageUrl() : null;

        return sponsor.getViewTypeValue() == ViewType.SHOW
                && imageUrl != null
                && !StringsKt.isBlank(imageUrl);
    }

    @Override
    public int getItemCount() {
        return hospitalList.size();
    }

    public static final class HospitalViewHolder extends RecyclerView.ViewHolder {
        private final HospitalItemBinding binding;

        public HospitalViewHolder(HospitalItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public HospitalItemBinding getBinding() {
            return binding;
        }
    }

    /**
     * Builds a geo URI such as "geo:0,0?q=41.0,29.0(Name)" and wraps it in a system chooser. The
     * resolve check runs on the plain intent, and a toast replaces the chooser when no app handles
     * it.
     */
    private void openMap(Context context, Hospital hospital) {
        Double latitude = hospital.getLatitude();
        Double longitude = hospital.getLongitude();
        String label = hospital.getName();

        String geoUri = "geo:0,0?q=" + latitude + "," + longitude + "(" + label + ")";
        Uri gmmIntentUri = Uri.parse(geoUri);

        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        Intent chooser = Intent.createChooser(mapIntent, "Navigasyon için bir uygulama seçin");

        if (mapIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(chooser);
        } else {
            Toast.makeText(context, "Herhangi bir harita uygulaması bulunamadı.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
     */
    private void startPhoneCall(Context context, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        context.startActivity(intent);
    }

    /**
     * The phone line is left out when the phone is null or blank, e.g. with phone "123" the text
     * reads name, "Telefon: 123", address, then a maps.google.com link built from the raw
     * coordinates.
     */
    private void shareLocation(Context context, Hospital hospital) {
        String phoneNumber = Optional.ofNullable(hospital.getPhone())
                .filter(p -> !StringsKt.isBlank(p))
                .map(p -> "Telefon: " + p + "\n")
                .orElse("");

        String message = "Hastane Adı: " + hospital.getName() + "\n" +
                phoneNumber +
                "Adres: " + hospital.getAddress() + "\n" +
                "Konum: https://maps.google.com/?q=" + hospital.getLatitude() + "," + hospital.getLongitude();

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, message);

        context.startActivity(Intent.createChooser(shareIntent, "Hastane Konumunu Paylaş"));
    }

    /**
     * Builds the sponsor bottom sheet: the banner image is sized and loaded with Glide, the Google
     * button receives a URL-encoded name, the selector button falls back to openMap, and cancel
     * only dismisses.
     */
    private void showMapChooserDialog(Context context, Hospital hospital) {
        PharmacySponsorConfig config = PharmacySponsorConfig.INSTANCE;
        SponsorAdvertisement sponsor = config.getHospitalSponsorInfo();
        SponsorBanner sponsorBanner = sponsor != null ? sponsor.getBannerNavigation() : null;
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.map_chooser_bottom_sheet, null);
        ImageView ivSponsorImage = view.findViewById(R.id.iv_navigation_sponsor_image);
        // The banner height is given in dp and converted to pixels; without it the image keeps the
        // height from the layout.
        if (sponsorBanner != null && sponsorBanner.getHeight() != null) {
            int heightDp = sponsorBanner.getHeight().intValue();
            ViewGroup.LayoutParams params = ivSponsorImage.getLayoutParams();
            params.height = ViewExtentionsKt.dpToPx(ivSponsorImage, heightDp);
            ivSponsorImage.setLayoutParams(params);
        }
        Glide.with(context)
                .load(sponsorBanner != null ? sponsorBanner.getImageUrl() : null)
                .into(ivSponsorImage);
        dialog.setContentView(view);

        Double lat = hospital.getLatitude();
        Double lng = hospital.getLongitude();
        String encodedName;
        try {
            // Encodes with UTF-8, e.g. "Şehir Hastanesi" becomes "%C5%9Eehir+Hastanesi"; a null
            // name becomes an empty label.
            encodedName = URLEncoder.encode(Optional.ofNullable(hospital.getName()).orElse(""), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch keeps the raw
            // name only as a formality.
            encodedName = hospital.getName();
        }

        // The sponsor can be null here; the click handler then does nothing.
        ivSponsorImage.setOnClickListener(new SponsorBannerClickListener(sponsor, context, 0));

        TextView btnGoogle = view.findViewById(R.id.tvGoogle);
        btnGoogle.setOnClickListener(new MapChooserClickListener(lat, lng, encodedName, context, dialog, 0));

        TextView btnOpenSelector = view.findViewById(R.id.tvOpenSelector);
        btnOpenSelector.setOnClickListener(
                new AdapterClickListener(dialog, this, context, hospital, 0)
        );

        TextView btnCancel = view.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(v -> dismissMapChooser(dialog, v));

        // Makes the sheet container transparent so only the inflated layout's own background
        // shows.
        View bottomSheet = dialog.findViewById(selsano.view.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundResource(android.R.color.transparent);
        }

        dialog.show();
    }

    // Entry points used by the click listener classes.

    public static void callHospital(Hospital hospital, HospitalAdapter adapter, HospitalViewHolder holder, View view) {
        handleCallClick(hospital, adapter, holder, view);
    }

    public static void onItemClick(HospitalAdapter adapter, HospitalClusterItem item, View view) {
        handleItemClick(adapter, item, view);
    }

    public static void openGoogleMaps(Double latitude, Double longitude, String label, Context context,
            BottomSheetDialog dialog, View view) {
        handleGoogleMapsClick(latitude, longitude, label, context, dialog, view);
    }

    public static void dismissMapChooser(BottomSheetDialog dialog, View view) {
        handleCancelClick(dialog, view);
    }

    public static void navigateToHospital(Hospital hospital, HospitalAdapter adapter, HospitalViewHolder holder, View view) {
        handleOpenMapClick(adapter, holder, hospital, view);
    }

    public static void openSponsorWebPage(SponsorAdvertisement advertisement, Context context, View view) {
        handleSponsorImageClick(advertisement, context, view);
    }

    public static void openMapSelector(BottomSheetDialog dialog, HospitalAdapter adapter, Context context,
            Hospital hospital, View view) {
        handleOpenSelectorClick(dialog, adapter, context, hospital, view);
    }

    public static void shareHospital(Hospital hospital, HospitalAdapter adapter, HospitalViewHolder holder, View view) {
        handleShareClick(adapter, holder, hospital, view);
    }

    private static void handleItemClick(HospitalAdapter adapter, HospitalClusterItem item, View view) {
        // Forwards the row's cluster item to the callback given at construction.
        adapter.itemClickListener.invoke(item);
    }

    /**
     * With a visible navigation sponsor the bottom sheet is shown; otherwise the system map
     * chooser opens directly.
     */
    private static void handleOpenMapClick(HospitalAdapter adapter, HospitalViewHolder holder, Hospital hospital, View view) {
        if (adapter.hasVisibleNavigationSponsor()) {
            Context context = holder.itemView.getContext();
            adapter.showMapChooserDialog(context, hospital);
            return;
        }
        Context context = holder.itemView.getContext();
        adapter.openMap(context, hospital);
    }

    private static void handleCallClick(Hospital hospital, HospitalAdapter adapter, HospitalViewHolder holder, View view) {
        // A null or blank phone makes the call button do nothing.
        Optional<String> phoneOpt = Optional.ofNullable(hospital.getPhone())
                .filter(p -> !StringsKt.isBlank(p));

        phoneOpt.ifPresent(phone -> {
            Context context = holder.itemView.getContext();
            adapter.startPhoneCall(context, phone);
        });
    }

    private static void handleShareClick(HospitalAdapter adapter, HospitalViewHolder holder, Hospital hospital, View view) {
        Context context = holder.itemView.getContext();
        adapter.shareLocation(context, hospital);
    }

    private static void handleSponsorImageClick(SponsorAdvertisement advertisement, Context context, View view) {
        if (advertisement != null) {
            String webPageUrl = advertisement.getWebPageUrl();
            // Only a non-blank web page URL opens a browser view; otherwise the banner tap does
            // nothing.
            if (webPageUrl != null && !StringsKt.isBlank(webPageUrl)) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webPageUrl)));
            }
        }
    }

    private static void handleGoogleMapsClick(Double latitude, Double longitude, String label, Context context,
            BottomSheetDialog dialog, View view) {
        Uri uri = Uri.parse("geo:0,0?q=" + latitude + "," + longitude + "(" + label + ")");
        // setPackage limits the intent to Google Maps; if it is not installed a toast appears
        // instead. The sheet is dismissed in both cases.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage("com.google.android.apps.maps");
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "Google Haritalar yüklü değil", Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }

    private static void handleOpenSelectorClick(BottomSheetDialog dialog, HospitalAdapter adapter, Context context,
            Hospital hospital, View view) {
        // The sheet is dismissed first, then the general map chooser opens with the unencoded
        // hospital name.
        dialog.dismiss();
        adapter.openMap(context, hospital);
    }

    private static void handleCancelClick(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

}
