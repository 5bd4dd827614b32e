package model

/**
 * A series' cast page as the dynamic filter answers it (CAST list): the mapped dynamic-filter
 * page, whose entries are its contents (see the cast page's contents / nextPage).
 */
typealias ContentUiModel = app.model2.CastFilterRequest
