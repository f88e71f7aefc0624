/*
 * Uploads files grouped by key for a named product, then records the outcome in the stored travel.
 * The travel is loaded first and each key's files are uploaded in turn; a failed load or any
 * failed upload ends the call with a strict-mode failure. The upload results go to the remote
 * service with the travel id and name, and the local location rewrite is attached through
 * onSuccess.
 */
package app.product.usecase

import app.port.query.MapUploadPort
import app.result.Result
import app.result.phase.Mode
import app.service.files.FileService
import app.service.remote.RemoteDataService
import app.service.store.DataStoreService
import app.travel.model.travel.Location
import app.travel.model.travel.Travel
import java.io.File

class ValidateProductUseCaseImpl(
    private val travelRepository: DataStoreService,
    private val productRepository: RemoteDataService,
    private val fileRepository: FileService,
) : MapUploadPort {
    override suspend fun uploadFilesByKey(
        name: String,
        filesByKey: Map<String, List<File>>
    ): Result<Mode, Any> {
        val travel =
            travelRepository.loadAll().let { result ->
                when (result) {
                    is Result.Success<Travel> -> result.data
                    is Result.Failure -> return Result.Failure(Mode.Strict)
                }
            }

        return confirmValidateProducts(travel, name, filesByKey)
    }

    private suspend fun confirmValidateProducts(
        travel: Travel,
        name: String,
        filesByKey: Map<String, List<File>>
    ): Result<Mode, Any> {
        val filesUrlsByKey = buildMap {
            // The return in the failure lambda exits confirmValidateProducts, so later keys are
            // not uploaded and the remote call is skipped.
            filesByKey.forEach { (key, files) ->
                put(key, fileRepository.uploadFiles(files)
                    .onSuccessConvertToResultOrElse({ it }, { return Result.Failure(Mode.Strict) }))
            }
        }

        return productRepository.fetchRemoteData(
            travel.id, name, filesUrlsByKey
        ).onSuccess { updateProductLocally(travel, name) }
    }

    private suspend fun updateProductLocally(
        travel: Travel,
        name: String
    ) {
        val updatedLocations = markMatchingProducts(travel, name)
        val updatedTravel = travel.copy(locations = updatedLocations.toMutableList())
        travelRepository.updateData(updatedTravel)
    }

    // Unprocessed locations matching the product are marked as passed;
    // the unprocessed location right after such a match becomes the current one.
    private fun markMatchingProducts(
        travel: Travel,
        name: String
    ): List<Location> {
        // Carried from one location to the next; processed locations leave it unchanged.
        var nextIsLeadLocationMatch = false

        return buildList {
            travel.locations.forEach { location ->
                add(
                    if (location.isProcessed) location
                    else if (location.matchesProductName(name)) {
                        nextIsLeadLocationMatch = true
                        location.copy(
                            isProcessed = true,
                            isCurrent = false,
                        )
                    } else {
                        // Each unprocessed, non-matching location gets its current flag from the
                        // previous match; with A matching, B processed and C unprocessed, C
                        // becomes current.
                        val isCurrent = nextIsLeadLocationMatch
                        nextIsLeadLocationMatch = false
                        location.copy(isCurrent = isCurrent)
                    }
                )
            }
        }
    }

    /**
     * Only a current location can match, so a name equal to a non-current id still clears the
     * current flags.
     */
    private fun Location.matchesProductName(name: String) =
        isCurrent && (id == name)
}
