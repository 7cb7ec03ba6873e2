package com.android.americanassist.afiliado.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

import com.android.americanassist.afiliado.configurationapp.model.ResponseValidateUpdate;
import com.android.americanassist.afiliado.vehicle.model.GetModelsVehicles;
import com.android.americanassist.afiliado.vehicle.model.GetVehiclesDataResponse;
import com.android.americanassist.afiliado.vehicle.model.GetVehiclesResponseNew;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The answer models of issue 6, read as RetrofitManager's Gson reads them, and the vehicle that
 * VehiclesFragment hands to AddVehicleActivity as a Parcelable extra.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleModelsTest {

    private final Gson gson = new GsonBuilder().setLenient().create();

    @Test
    public void vehiclesAnswerIsReadAndTheVehicleSurvivesTheIntent() {
        GetVehiclesResponseNew answer = gson.fromJson("{\"status\":true,\"message\":\"ok\",\"response\":[{\"avId\":7,"
                + "\"brand_name\":\"Toyota\",\"model_name\":\"Corolla\",\"avVehicleColor\":\"Rojo\",\"avVehicleYear\":\"2019\","
                + "\"avTypeVehicle\":\"Sedán\",\"avPlateNumber\":\"A123456\",\"avChasisNumber\":\"CH1\",\"avMotorNumber\":\"MO1\"}]}",
                GetVehiclesResponseNew.class);
        assertTrue(answer.getStatus());
        GetVehiclesDataResponse vehicle = answer.getResponse().get(0);
        assertEquals(7, vehicle.getAvId());
        assertEquals("Corolla", vehicle.getModelName());

        Intent intent = new Intent().putExtra("vehicle", vehicle);
        Parcel parcel = Parcel.obtain();
        intent.getExtras().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle extras = parcel.readBundle(GetVehiclesDataResponse.class.getClassLoader());
        parcel.recycle();
        GetVehiclesDataResponse received = extras.getParcelable("vehicle");
        assertEquals(vehicle, received);
        assertEquals("Toyota", received.getBrandName());
        assertEquals("2019", received.getAvVehicleYear());
    }

    @Test
    public void pagedAnswersAreRead() {
        GetModelsVehicles models = gson.fromJson("{\"count\":1,\"results\":[{\"vmId\":3,\"brand_name\":\"Toyota\","
                + "\"vmModel\":\"Corolla\",\"vmIsActive\":true,\"vbId\":1}]}", GetModelsVehicles.class);
        assertEquals("Corolla", models.getResults().get(0).getVmModel());

        assertTrue(gson.fromJson("{\"results\":[]}", ResponseValidateUpdate.class).getResults().isEmpty());
        assertEquals(1, gson.fromJson("{\"results\":[{\"vaId\":1,\"vaDispositive\":\"and\",\"vaVersion\":1,"
                + "\"vaApp\":\"ikatech\",\"vaTypeApp\":\"aff\",\"vaStatus\":true}]}", ResponseValidateUpdate.class)
                .getResults().size());
    }
}
