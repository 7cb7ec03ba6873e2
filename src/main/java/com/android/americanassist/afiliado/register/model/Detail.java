package com.android.americanassist.afiliado.register.model;

/**
 * A vehicle entry of LoginRobleContract.View.displayVehicles. No file reads a member of it yet.
 */
public class Detail {
}
