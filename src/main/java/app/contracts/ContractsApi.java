package app.contracts;

import kotlin.coroutines.Continuation;

import selsano.view.features.contracts.data.dto.response.ContractsResponse;

import network.ApiResponse;

import http.ApiGet;
import http.ApiQuery;

public interface ContractsApi {
    /**
     * Suspending GET whose single query parameter is taken from str.
     */
    @ApiGet
    Object fetchContracts(@ApiQuery String str, Continuation<? super ApiResponse<ContractsResponse>> continuation);
}
