/*
 * Maps an edit-profile response into UI models. The response's data becomes an
 * EditProfileDataUiModel holding the status and one MessageUiModel per result item.
 */
package selsano.view.features.profile.data.dto.response;

import collections.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;

import app.ui.model.EditProfileDataUiModel;
import profile.MessageUiModel;

public final class EditProfileResponseKt {
    public static final EditProfileDataUiModel toDomain(EditProfileData editProfileData) {
        String status = editProfileData.getStatus();
        // This stays null when the result list is missing, so an absent list reaches the model as
        // null while an empty source stays an empty list.
        ArrayList list = null;
        Iterable result = editProfileData.getResult();
        if (result != null) {
            ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(result, 10));
            Iterator it = result.iterator();
            while (it.hasNext()) {
                arrayList.add(toDomain((ResultItem) it.next()));
            }
            list = arrayList;
        }
        return new EditProfileDataUiModel(status, list);
    }

    /**
     * Only the item's message is copied into the UI model.
     */
    public static final MessageUiModel toDomain(ResultItem resultItem) {
        return new MessageUiModel(resultItem.getMessage());
    }

    public static final app.ui.model.EditProfileResponse toDomain(selsano.view.features.profile.data.dto.response.EditProfileResponse editProfileResponse) {
        EditProfileData editProfileData = editProfileResponse.getData();
        // Missing data yields a model holding null rather than an error.
        return new app.ui.model.EditProfileResponse(editProfileData != null ? toDomain(editProfileData) : null);
    }
}
