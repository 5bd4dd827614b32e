package category

/**
 * Entries of the profile list menu that open a page of their own; title is the menu item's "Title"
 * property as the profile list template carries it.
 */
enum class ContentCategory(val title: String) {
    REFERENCES("Referanslar"),
    RADIO("Radyo"),
    UNIMPEDED("Engelsiz"),
    RECIPES("Tarifler"),
    SETTINGS("Ayarlar"),
    NEWS("Haber"),
    PHOTO_GALLERY("Foto Galeri")
}
