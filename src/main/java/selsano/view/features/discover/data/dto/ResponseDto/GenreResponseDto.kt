/*
 * Top-level genre response whose data field holds the GenreDataResponseDto.
 */
package selsano.view.features.discover.data.dto.ResponseDto

data class GenreResponseDto(
    val data: GenreDataResponseDto
)
