/*
 * Contract for identified data that exposes four parameterless actions, primary through
 * quaternary.
 */
package selsano.view.common.components.feature;

public interface ContentActions extends IdentifiedData
{
    void primaryAction();

    void secondaryAction();

    void tertiaryAction();

    void quaternaryAction();
}
