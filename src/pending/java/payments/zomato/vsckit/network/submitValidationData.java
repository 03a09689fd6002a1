package payments.zomato.vsckit.network;

import request.EnrollmentRequest;
import request.ValidationRequest;

import response.EnrollmentResponse;
import response.ValidationResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface submitValidationData {
    @PUT("devices/{id}")
    Call<ValidationResponse> submitValidationData(@Header("X-CORRELATION-ID") String str, @Path("id") String str2, @Body ValidationRequest validationRequest);

    @POST("authcode")
    Call<EnrollmentResponse> setEnrollmentData(@Body EnrollmentRequest enrollmentRequest);
}
