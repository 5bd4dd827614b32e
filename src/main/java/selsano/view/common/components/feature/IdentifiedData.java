package selsano.view.common.components.feature;

public interface IdentifiedData
{
    /**
     * Each implementation supplies its own identifier.
     */
    String getId();
}
