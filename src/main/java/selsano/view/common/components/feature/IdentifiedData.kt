package selsano.view.common.components.feature

interface IdentifiedData
{
    /**
     * Each implementation supplies its own identifier.
     */
    val id: String
}
