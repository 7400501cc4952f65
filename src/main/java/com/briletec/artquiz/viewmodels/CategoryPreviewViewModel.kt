/*
 * Holds the list of picture view models shown in a category preview.
 */
package com.briletec.artquiz.viewmodels

data class CategoryPreviewViewModel(
        var items: List<CategoryPictureViewModel> = emptyList()
)
