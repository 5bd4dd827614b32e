/*
 * Suspend helpers that pass a single string straight to the profile service's load calls and
 * return their results unchanged.
 */
package app.profile.data

private suspend fun ProfileRepositoryImpl.getProfileList(
    stringArg: String
) = service.loadProfileList(stringArg)
private suspend fun ProfileRepositoryImpl.downloadFile(stringArg: String) =
    service.loadFile(stringArg)
private suspend fun ProfileRepositoryImpl.fetchUserProfile(
    stringArg: String
) = service.loadUserProfile(stringArg)
