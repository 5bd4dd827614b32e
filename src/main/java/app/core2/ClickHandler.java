package app.core2;

/**
 * The application's generated-injector role: BaseApplication casts its component to it before
 * filling SelsaNoApp's fields.
 */
public interface ClickHandler {
}
