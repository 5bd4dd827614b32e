package content

/** The content fragment the home screens add under "tag_content_fragment_<type>". */
typealias ContentFragment = app.feed2.HomeFragment2
