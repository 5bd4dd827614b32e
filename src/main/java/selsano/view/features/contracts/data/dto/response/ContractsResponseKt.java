/*
 * Converts a contracts response and its nested result into UI models, copying each field across in
 * the same order.
 */
package selsano.view.features.contracts.data.dto.response;

import app.error2.ContractsUiModel;
import app.error2.ResultUiModel;

public final class ContractsResponseKt {

    public static final ContractsUiModel toDomain(ContractsResponse response) {
        Result result;
        // A null result gives a ContractsUiModel whose result is null instead of failing; the
        // error flag and error list are passed through as they are.
        return new ContractsUiModel(response.getHasError(), response.getErrors(),
                (result = response.getResult()) != null ? toDomain(result) : null);
    }

    public static final ResultUiModel toDomain(Result result) {
        return new ResultUiModel(result.getId(), result.getText(), result.getVersion(), result.getLink(),
                result.getStatus(), result.getContractType(), result.getCreatedDate(), result.getUpdatedDate());
    }
}
