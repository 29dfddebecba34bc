/*
 * Uploads a file as a multipart POST to the same relative path the form calls use, returning the
 * raw Response for uploadDoc and UploadResponse for uploadFile.
 */
package kz.landavo.starbanking.repository.remote.service;

import io.reactivex.Observable;

import java.util.Map;

import kz.landavo.starbanking.data.model.api.file.UploadResponse;
import kz.landavo.starbanking.repository.remote.Response;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface FileService {
    /**
     * Each map key becomes the name of one part, with its RequestBody as the content. The file
     * Part is sent as built, with its own name and headers.
     */
    @Multipart
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> uploadDoc(@PartMap Map<String, RequestBody> partMap, @Part MultipartBody.Part file);

    @Multipart
    @POST("!pkg_w_mb_main.operation")
    Observable<UploadResponse> uploadFile(@PartMap Map<String, RequestBody> partMap, @Part MultipartBody.Part file);
}
