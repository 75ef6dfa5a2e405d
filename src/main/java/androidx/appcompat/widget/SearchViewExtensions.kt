package androidx.appcompat.widget

/**
 * Opens the search view's query field as a tap on its search icon does: SearchView's own
 * onSearchClicked() is package-private, so this extension in its package reaches it.
 */
fun SearchView.onSearchClicked() = onSearchClicked()
