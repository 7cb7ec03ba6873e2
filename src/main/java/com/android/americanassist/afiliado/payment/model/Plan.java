package com.android.americanassist.afiliado.payment.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A plan of the raw plans_data list that PlanVIPActivity reads: its name and its groups of
 * services, one list of choices per group.
 */
public class Plan {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("services")
    @Expose
    private List<List<String>> services;

    public String getName() {
        return name;
    }

    public List<List<String>> getServices() {
        return services;
    }
}
