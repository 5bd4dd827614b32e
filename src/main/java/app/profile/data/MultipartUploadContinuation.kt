/*
 * Sends a multipart profile image part and key to the profile service.
 */
package app.profile.data

import okhttp3.MultipartBody

private suspend fun ProfileRepositoryImpl.uploadProfileImage(
    key: String,
    part: MultipartBody.Part
) =
    service.submitProfileImage(key, part)
