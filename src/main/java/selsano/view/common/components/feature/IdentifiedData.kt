package selsano.view.common.components.feature

/** The Java twin of Identifiable (one concept): its rows are list rows the adapters cast to Identifiable. */
interface IdentifiedData : Identifiable
{
    /**
     * Each implementation supplies its own identifier.
     */
    override val id: String
}
