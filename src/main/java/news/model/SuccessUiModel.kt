package news.model

data class SuccessUiModel(
    val uiModel: ClockState?
) : android.support.v4.media.session.b_2() {
    /**
     * Replaces the data-class default name so the output reads "Success(uiModel=...)".
     */
    override fun toString(): String = "Success(uiModel=$uiModel)"
}
