package selsano.view.core.ralnodex.data.dto.response;

/**
 * The answer of ralnodex.api.RalnoDexApi.fetchRalnoDex, as the API names it; no caller reads a
 * field of it.
 */
public final class RalnoDexResponse {
}
