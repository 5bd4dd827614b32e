/*
 * Two player kinds, each paired with a fixed ConfigKey and with an id that starts as the string
 * given here. Enum constants are single shared instances, so setId changes the id for every user
 * of that constant.
 */
package galvanix;

import app.util.common.CommonUtils;

import config.ConfigKey;

import kotlin.enums.EnumEntries;

public enum PlayerType {
   GENERAL_PLAYER("YOUR_GENERAL_PLAYER_ID", ConfigKey.DAILYMOTION_PLAYER),
   SHORT_PLAYER("YOUR_SHORT_PLAYER_ID", ConfigKey.GALVANIX_DAILYMOTION_PLAYER);

   private static final EnumEntries<PlayerType> $ENTRIES = CommonUtils.newEnumBuffer(values());
   private String id;
   private final ConfigKey configType;

   PlayerType(String id, ConfigKey configType) {
      this.id = id;
      this.configType = configType;
   }

   public static EnumEntries<PlayerType> getEntries() {
      return $ENTRIES;
   }

   public final ConfigKey getConfigType() {
      return this.configType;
   }

   public final String getId() {
      return this.id;
   }

   public final void setId(String id) {
      // getClass rejects a null id with a NullPointerException before the field is changed.
      id.getClass();
      this.id = id;
   }
}
