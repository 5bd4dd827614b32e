/*
 * Profile attributes serialized by Gson under two-letter keys "pa" to "po", one key per field.
 * Each field is a final holder created with the object, and each getter hands out that holder
 * itself, so callers change values through the holder rather than replacing it.
 */
package com.obsalio;

import java.util.Date;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NMUserProfile {

   @Expose
   @SerializedName("pa")
   private final NMProfileAttribute<String> name = new NMProfileAttribute<>();
   @Expose
   @SerializedName("pb")
   private final NMProfileAttribute<String> surname = new NMProfileAttribute<>();
   /**
    * The only field held in a collection holder, wrapping a list of segment strings rather than a
    * single value.
    */
   @Expose
   @SerializedName("pc")
   private final NMProfileAttributeCollection<List<String>> externalSegments = new NMProfileAttributeCollection<>();
   @Expose
   @SerializedName("pd")
   private final NMProfileAttribute<Gender> gender = new NMProfileAttribute<>();
   /**
    * Serialized through Gson's Date handling, so the wire format depends on how the Gson instance
    * that writes it was configured.
    */
   @Expose
   @SerializedName("pe")
   private final NMProfileAttribute<Date> dateOfBirth = new NMProfileAttribute<>();
   @Expose
   @SerializedName("pf")
   private final NMProfileAttribute<MaritalStatus> maritalStatus = new NMProfileAttribute<>();
   @Expose
   @SerializedName("pg")
   private final NMProfileAttribute<Integer> childCount = new NMProfileAttribute<>();
   @Expose
   @SerializedName("ph")
   private final NMProfileAttribute<String> country = new NMProfileAttribute<>();
   @Expose
   @SerializedName("pi")
   private final NMProfileAttribute<String> state = new NMProfileAttribute<>();
   @Expose
   @SerializedName("pj")
   private final NMProfileAttribute<String> city = new NMProfileAttribute<>();
   @Expose
   @SerializedName("pk")
   private final NMProfileAttribute<String> district = new NMProfileAttribute<>();
   @Expose
   @SerializedName("pl")
   private final NMProfileAttribute<String> occupation = new NMProfileAttribute<>();
   @Expose
   @SerializedName("pm")
   private final NMProfileAttribute<String> industry = new NMProfileAttribute<>();
   @Expose
   @SerializedName("pn")
   private final NMProfileAttribute<String> favoriteTeam = new NMProfileAttribute<>();
   @Expose
   @SerializedName("po")
   private final NMProfileAttribute<String> language = new NMProfileAttribute<>();

   /**
    * Returns the shared holder, never null, because every field is initialized at construction and
    * is final.
    */
   public final NMProfileAttribute<Integer> getChildCount() {
      return this.childCount;
   }

   public final NMProfileAttribute<String> getCity() {
      return this.city;
   }

   public final NMProfileAttribute<String> getCountry() {
      return this.country;
   }

   public final NMProfileAttribute<Date> getDateOfBirth() {
      return this.dateOfBirth;
   }

   public final NMProfileAttribute<String> getDistrict() {
      return this.district;
   }

   public final NMProfileAttributeCollection<List<String>> getExternalSegments() {
      return this.externalSegments;
   }

   public final NMProfileAttribute<String> getFavoriteTeam() {
      return this.favoriteTeam;
   }

   public final NMProfileAttribute<Gender> getGender() {
      return this.gender;
   }

   public final NMProfileAttribute<String> getIndustry() {
      return this.industry;
   }

   public final NMProfileAttribute<String> getLanguage() {
      return this.language;
   }

   public final NMProfileAttribute<MaritalStatus> getMaritalStatus() {
      return this.maritalStatus;
   }

   public final NMProfileAttribute<String> getName() {
      return this.name;
   }

   public final NMProfileAttribute<String> getOccupation() {
      return this.occupation;
   }

   public final NMProfileAttribute<String> getState() {
      return this.state;
   }

   public final NMProfileAttribute<String> getSurname() {
      return this.surname;
   }
}
