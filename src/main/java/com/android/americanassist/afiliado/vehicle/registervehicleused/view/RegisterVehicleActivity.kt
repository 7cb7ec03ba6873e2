/*
 * Shows a form for registering a used vehicle and passes the result on to the service-grid
 * assistance flow. A view model loads the form rows into the list behind a RecyclerView adapter.
 * Picking a vehicle type updates one row and asks the view model for that type's fields. Saving
 * hands the adapter's answers to the view model, and only when that returns false is the
 * assistance data from the intent sent to the presenter. The presenter then calls back through the
 * ServiceGridContract.View methods here: question screen, location picker, validation and result
 * dialogs. initializeWidget must run before observables, because the observers touch the adapter,
 * the row list and the save button.
 */
package com.android.americanassist.afiliado.vehicle.registervehicleused.view

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.assistance.servicesgrid.model.Assistance
import com.android.americanassist.afiliado.assistance.servicesgrid.model.GetDataServicesResponse
import com.android.americanassist.afiliado.assistance.servicesgrid.model.GetDataTypeAssistance
import com.android.americanassist.afiliado.assistance.servicesgrid.model.InformationAssistance
import com.android.americanassist.afiliado.assistance.servicesgrid.model.QuestionsAssistance
import com.android.americanassist.afiliado.assistance.servicesgrid.presenter.ServiceGridContract
import com.android.americanassist.afiliado.assistance.servicesgrid.presenter.ServiceGridPresenter
import com.android.americanassist.afiliado.dialogs.GeneralDialog
import com.android.americanassist.afiliado.general.DrawerActivity
import com.android.americanassist.afiliado.general.server.ApiRestHelper
import com.android.americanassist.afiliado.general.server.GPSTracker
import com.android.americanassist.afiliado.general.utils.ConfigUtils
import com.android.americanassist.afiliado.general.utils.DialogUtils
import com.android.americanassist.afiliado.questions.QuestionActivity
import com.android.americanassist.afiliado.questions.model.CreateAssistanceResponse
import com.android.americanassist.afiliado.questions.model.Question
import com.android.americanassist.afiliado.selectlocation.SelectLocationDialog
import com.android.americanassist.afiliado.vehicle.connection.repository.VehicleRepository
import com.android.americanassist.afiliado.vehicle.model.CarInformationResponse
import com.android.americanassist.afiliado.vehicle.model.GetVehiclesDataResponse
import com.android.americanassist.afiliado.vehicle.registervehicleused.model.TypeVehicle
import com.android.americanassist.afiliado.vehicle.registervehicleused.model.VehicleRegister
import com.android.americanassist.afiliado.vehicle.registervehicleused.viewmodel.RegisterVehicleViewModel
import com.google.android.gms.maps.model.LatLng

class RegisterVehicleActivity : AppCompatActivity(), ServiceGridContract.View {
    /**
     * Created in initializeWidget just before it is given to the view model, which is why the `!!`
     * there cannot fail.
     */
    private var mVehicleRepository: VehicleRepository? = null
    private var registerVehicleViewModel: RegisterVehicleViewModel? = null
    /**
     * Loading dialog that the user cannot dismiss; both the view model's showProgressBar LiveData
     * and the presenter toggle it through isLoading.
     */
    private var mMaterialProgressBar: MaterialDialog? = null
    private lateinit var mPresenter: ServiceGridContract.Presenter
    /**
     * Read from the "InformationAssistance" parcelable extra; if the extra is missing, the `?.`
     * calls below are skipped, and the save path reaches `!!` on this field.
     */
    private var mInformationAssistance: InformationAssistance? = null
    private lateinit var mRegisterVehicleAdapter: VehicleRegisterAdapter
    /**
     * Assigned in both branches of checkTracker during initializeWidget, so goMap can read it
     * later without hitting an uninitialized lateinit.
     */
    private lateinit var mLatLng: LatLng //latitud y longitud de donde este el afiliado
    /**
     * The "PamData" private preferences, passed to generateArrayJsonAnswer when the form is saved.
     */
    private lateinit var pref: SharedPreferences
    lateinit var mListRecyclerView: RecyclerView
    /**
     * The list given to the adapter constructor; the field-list observer clears and refills this
     * same instance in place, then notifies the adapter.
     */
    lateinit var itemRegisterVehicle: ArrayList<VehicleRegister>
    lateinit var mButtonSaveAnswers: Button


    /**
     * Widgets, view model and presenter are set up first, then the LiveData observers; LiveData
     * hands observers registered afterwards its latest value once the activity is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register_vehicle)

        initializeWidget()
        observables()
    }

    /**
     * The home button shows the close icon set in initializeWidget, so it finishes this screen;
     * super still runs for any other menu handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }

    /**
     * Wraps the base context in the language from ConfigUtils before any resources are read, so
     * the title and dialog strings follow that language.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(
                ConfigUtils.setLocale(
                        this,
                        ConfigUtils.getLanguage(newBase), false, newBase
                )
        )
    }

    /**
     * The order matters: the repository must exist before the view model gets it, the adapter
     * needs the view model, the presenter and mLatLng must be set before any presenter callback or
     * goMap, and the loading dialog is shown just before the form data is requested.
     */
    fun initializeWidget() {
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close_black_24dp)
            title = getString(R.string.registra_un_vehiculo_titulo)
        }

        val context = this

        mVehicleRepository = VehicleRepository(context)
        pref = getSharedPreferences("PamData", Context.MODE_PRIVATE)

        // The provider keeps the view model across recreation, but setVehicleRepository and
        // setActivity run again on every onCreate, so it always holds the current activity.
        registerVehicleViewModel = ViewModelProvider(this).get(RegisterVehicleViewModel::class.java)
        registerVehicleViewModel?.setVehicleRepository(mVehicleRepository!!)
        registerVehicleViewModel?.setActivity(this)

        itemRegisterVehicle = ArrayList()
        mRegisterVehicleAdapter = VehicleRegisterAdapter(itemRegisterVehicle, registerVehicleViewModel!!, context)

        mListRecyclerView = findViewById(R.id.recycler_view_vehicle_fields)

        mMaterialProgressBar = DialogUtils.getProgressBar(context, getString(R.string.cargando))
        mMaterialProgressBar!!.setCancelable(false)


        mListRecyclerView.layoutManager = LinearLayoutManager(mListRecyclerView.context)
        mListRecyclerView.adapter = mRegisterVehicleAdapter

        setPresenter(ServiceGridPresenter(context, this, this))

        checkTracker()

        // Turned off later only when the view model posts false on showProgressBar, or when the
        // presenter calls isLoading(false).
        isLoading(true)
        registerVehicleViewModel?.getDataFormVechicle()

        mInformationAssistance = intent.extras?.getParcelable("InformationAssistance")
        mButtonSaveAnswers = findViewById(R.id.button_save_form_vehicle)
    }


    /**
     * Every observer is bound to this activity's lifecycle, so updates stop once it is destroyed.
     */
    fun observables() {
        // The emitted value is the adapter position of the row whose vehicle type should be
        // chosen.
        registerVehicleViewModel?.setTypeVehicleLiveData?.observe(this, Observer { onClickTypeVehicle(it) })
        registerVehicleViewModel?.showFieldTypeLiveData?.observe(this, Observer {
            itemRegisterVehicle.clear()
            itemRegisterVehicle.addAll(it)
            mRegisterVehicleAdapter.notifyDataSetChanged()
        })
        registerVehicleViewModel?.showMessageLiveData?.observe(this, Observer { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() })
        registerVehicleViewModel?.showProgressBar?.observe(this, Observer { isLoading(it) })
        // setOnClickListener replaces any earlier listener, so repeated true values still leave a
        // single save handler.
        registerVehicleViewModel?.showButtonSave?.observe(this, Observer {
            if (it) {
                mButtonSaveAnswers.visibility = Button.VISIBLE
                mButtonSaveAnswers.setOnClickListener { onClickSaveAnswerVehicle() }
            } else {
                mButtonSaveAnswers.visibility = Button.GONE
            }
        })

    }

    /**
     * position indexes the adapter's mValues. A selection with an empty typeVehicleId is ignored;
     * otherwise the row's type text is replaced, only that row is redrawn, and the view model is
     * asked for fields for that type and the program-service id (null if no assistance extra).
     */
    fun onClickTypeVehicle(position: Int) {
        val dialog = TypeVehicleFragment()
        dialog.setListener(object : TypeVehicleFragment.OnListFragmentInteractionListener {
            override fun onListFragmentInteraction(item: TypeVehicle) {
                if (item != null && !item.typeVehicleId!!.isEmpty()) {
                    mRegisterVehicleAdapter.mValues[position].mTypeVehicle.typeVehicle = item.typeVehicle
                    mRegisterVehicleAdapter.notifyItemChanged(position)
                    registerVehicleViewModel?.getFieldTextVehicle(
                            item.typeVehicleId,
                            mInformationAssistance?.getIdProgramService(),
                            item.typeVehicle
                    )
                }
            }
        })

        val ft = supportFragmentManager.beginTransaction()
        // The tag identifies the picker among this activity's fragments.
        dialog.show(ft, "FullScreenDialogEntity")
    }

    /*
    * Se usa el view model para recorrer la lista y agragar los datos*/
    fun onClickSaveAnswerVehicle() {
        // generateArrayJsonAnswer walks the adapter rows with the preferences; the presenter flow
        // below runs only when it returns false, and nothing happens here otherwise.
        if (!registerVehicleViewModel!!.generateArrayJsonAnswer(this.mRegisterVehicleAdapter, pref)) {
            // The assistance is sent with car id "0", together with a new Assistance that carries
            // only its service and program-service ids.
            mInformationAssistance?.setIdCar("0")
            val assistance = Assistance()
            assistance.idService = mInformationAssistance?.getIdService()
            assistance.idProgramService = mInformationAssistance?.getIdProgramService()
            mInformationAssistance?.setAssistance(assistance)
            // From here the presenter drives the flow and answers through the View callbacks
            // below, such as displayQuestion, goMap or displayDialog.
            mPresenter.getValidateQuestion(mInformationAssistance!!)
        }


    }

    /**
     * Null-safe, so a call before the dialog is built does nothing.
     */
    override fun isLoading(isLoading: Boolean) {
        if (isLoading)
            mMaterialProgressBar?.show()
        else
            mMaterialProgressBar?.dismiss()
    }

    override fun displayError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The contract callbacks defined as `= Unit` or with empty bodies are not used by this screen
     * and do nothing.
     */
    override fun displayServices(listAssistances: List<Assistance>) = Unit

    override fun displayAffiliateServices(listServices: List<GetDataServicesResponse>) = Unit

    /**
     * @param list coleccion que contiene las preguntas
     * @param informationAssistance contiene los datos asociados al servicio
     * @see [QuestionActivity]
     *
     * abre la actividad mencionada con los datos de la asistencia
     */
    override fun displayQuestion(list: List<Question>, informationAssistance: InformationAssistance) {
        // Branches on getIsEmergency: "PRO" with programedOld 1 adds the scheduled flag; "PRO"
        // with any other programedOld adds nothing extra; anything other than "PRO" attaches the
        // question list to the assistance before the activity starts.
        val intent = Intent(this@RegisterVehicleActivity, QuestionActivity::class.java)
        intent.putExtra("InformationAssistance", informationAssistance)
        intent.putExtra("identificación_de_la_asistencia", informationAssistance.getIdService())
        intent.putExtra("tipo_flujo_servicios_grid", true)
        if (informationAssistance.getIsEmergency() == "PRO" && informationAssistance.geAssistance().programedOld == 1) {
            intent.putExtra("la_asistencia_es_programada", true)
        } else if (informationAssistance.getIsEmergency() != "PRO") {
            // se setea la collecion de preguntas
            informationAssistance.setQuestions(list)
        }
        startActivity(intent)
    }

    override fun displayTypeOfAssistance(typeOfAssistance: GetDataTypeAssistance) = Unit

    /**
     * Scheduled ("PRO") assistances go to sendValidationOfAScheduledService, and all others to
     * executeValidateService; the location dialog is closed after the presenter call in both
     * cases.
     */
    override fun validationAssistanceEmergency(informationAssistance: InformationAssistance, selectLocationDialog: SelectLocationDialog) {
        if (informationAssistance.getIsEmergency() == "PRO") {
            mPresenter.sendValidationOfAScheduledService(informationAssistance)
            selectLocationDialog.dismiss()
        } else {
            // No es programada.
            mPresenter.executeValidateService(informationAssistance)
            selectLocationDialog.dismiss()
        }
    }

    /**
     * Opens the full-screen location picker centred on mLatLng from checkTracker; the chosen point
     * is handed to a RegisterVehicleActivityGoMapClosure built with the assistance, this activity
     * and the dialog.
     */
    override fun goMap(informationAssistance: InformationAssistance) {
        val dialog = SelectLocationDialog()
        dialog.initialLatLng(mLatLng, true)
        dialog.setCustomTittle(getString(R.string.ubicacion_asistencia))
        dialog.setSelectLatLngListener(RegisterVehicleActivityGoMapClosure(informationAssistance, this, dialog))
        val ft = supportFragmentManager.beginTransaction()
        dialog.show(ft, "FullScreenDialog")
    }

    override fun showDateHour() {
    }

    override fun goMapValidateDestination(getDataServicesResponse: GetDataServicesResponse) {
    }

    override fun displayCar(carInformationResponse: CarInformationResponse, informationAssistance: InformationAssistance) {
    }

    override fun showDialogInputIdNumber(
            informationAssistance: InformationAssistance,
            selectLocationDialog: SelectLocationDialog
    ) = Unit

    /**
     * Metodo para las alertas generales que salgan por el flujo
     */
    override fun displayDialog(message: String, typeDialog: String, createAssistanceResponse: CreateAssistanceResponse, nameFamily: String) {
        // Each branch builds its dialog inside runOnUiThread, so the presenter may call this from
        // another thread. A typeDialog that matches no branch shows nothing, and the buttons of
        // "excedente" and "urgente_dos_opciones" have empty handlers.
        when (typeDialog) {
            "excedente" -> {
                runOnUiThread {
                    val dialog = GeneralDialog(this)
                            .dialogType("excedente")
                            .tittle(getString(R.string.title_service_alert))
                            .message(message)
                            .onDialogThreeOption(object : ApiRestHelper.GeneralDialogThreeOptionCallback {
                                override fun onPossitive() = Unit
                                override fun onNegative() = Unit
                                override fun onCancel() = Unit
                            })
                    dialog.show()
                }
            }
            "urgente_dos_opciones" -> {
                runOnUiThread {
                    val dialog = GeneralDialog(this)
                            .dialogType("urgente_dos_opciones")
                            .tittle(getString(R.string.es_una_emergencia))
                            .message(message)
                            .onDialogTwoOption(object : ApiRestHelper.GeneralDialogTwoOptionCallback {
                                override fun onAccept() = Unit
                                override fun onCancel() = Unit
                            })
                    dialog.show()
                }
            }
            "exito_una_opcion" -> {
                runOnUiThread {
                    val dialog = GeneralDialog(this)
                            .dialogType("exito_una_opcion")
                            .tittle(getString(R.string.muy_bien))
                            .message(message)
                            .onDialogOneOption {
                                // After a successful creation, the single button opens
                                // DrawerActivity with "abrir" set to "seguimiento", the value
                                // DrawerActivity uses to choose which section to show.
                                val mIntent = Intent(this, DrawerActivity::class.java)
                                mIntent.putExtra("abrir", "seguimiento")
                                startActivity(mIntent)
                            }
                    dialog.show()
                }
            }
        }
    }

    /**
     * A null presenter throws here; initializeWidget always passes a new ServiceGridPresenter.
     */
    override fun setPresenter(presenter: ServiceGridContract.Presenter?) {
        mPresenter = presenter!!
    }

    /**
     * With a location available, mLatLng takes the tracker's coordinates. Without one, mLatLng is
     * filled from the tracker only if it was never set, so an earlier fix is kept, and the
     * settings alert is then shown.
     */
    fun checkTracker() {
        val gpsTracker = GPSTracker(this)
        if (gpsTracker.canGetLocation()) {
            mLatLng = LatLng(gpsTracker.latitude, gpsTracker.longitude)
        } else {
            // can't get location
            // GPS or Network is not enabled
            // Ask user to enable GPS/network in settings
            if (!::mLatLng.isInitialized) mLatLng = LatLng(gpsTracker.latitude, gpsTracker.longitude)
            gpsTracker.showSettingsAlert()
        }
    }

    /**
     * Unused emergency, car-selection and question-flow callbacks; this screen takes no action for
     * them.
     */
    override fun displayFlowEmergencyWithoutQuestions(getDataServicesResponse: GetDataServicesResponse) = Unit

    override fun displayCarNew(getDataServicesResponse: GetDataServicesResponse, getVehiclesDataResponse: List<GetVehiclesDataResponse>) {

    }

    override fun displayFlowEmergencyThreePoint(getDataServicesResponse: GetDataServicesResponse) = Unit

    override fun displayQuestionFlow(list: List<QuestionsAssistance>, getDataServicesResponse: GetDataServicesResponse) = Unit
    override fun displayCreateNewCar() = Unit
}
