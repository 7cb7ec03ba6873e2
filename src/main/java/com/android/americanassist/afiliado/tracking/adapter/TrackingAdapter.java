/*
 * Binds a list of ResultAssistance records to RecyclerView rows inflated from row_servicios. Each
 * row shows the affiliate name, a status label with a colored dot, the service name with its id,
 * the creation date and, for scheduled assistance, a formatted schedule date. The adapter is
 * itself the click and long-click listener of every row and forwards both events to listeners set
 * by the caller. The cancel, support, chat and call buttons run ApiRestHelper callbacks held in
 * public fields, which are read when a button is tapped. RecyclerView calls onBindViewHolder for
 * each shown position, and that rebinding goes through addItemAssistance.
 */
package com.android.americanassist.afiliado.tracking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.general.server.ApiRestHelper;
import com.android.americanassist.afiliado.general.utils.ConfigUtils;
import com.android.americanassist.afiliado.general.utils.DateFormat;
import com.android.americanassist.afiliado.general.utils.Functions;
import com.android.americanassist.afiliado.tracking.TrackingEvents;
import com.android.americanassist.afiliado.tracking.TypeOfAssistance;
import com.android.americanassist.afiliado.tracking.model.AssistanceResponse;
import com.android.americanassist.afiliado.tracking.model.PaymentTypes;
import com.android.americanassist.afiliado.tracking.model.ResultAssistance;

import java.util.ArrayList;

/**
 * Adaptador para lista de seguimiento de asistencia
 */

public class TrackingAdapter extends RecyclerView.Adapter<TrackingAdapter.ViewHolderFollowUp>
        implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Used for inflating, for string and drawable lookups and for the layout direction.
     */
    private Context mContext;
    /**
     * This is the same list object the caller passed in: positions index straight into it and
     * getItemCount reads its size, so edits to it only show after a RecyclerView notify call.
     */
    public ArrayList<ResultAssistance> data;
    /**
     * Row-level listeners that onClick and onLongClick forward to; when one is null the event is
     * ignored.
     */
    private View.OnClickListener mListener;
    private View.OnLongClickListener mListenerLong;

    private LayoutInflater mLayoutInflater;

    /**
     * The per-button callbacks are read when a button is tapped, not when the row is bound, so
     * setting one after rows are bound still takes effect.
     */
    public ApiRestHelper.TrackingSupportItemCallback mTrackingSupportItemCallback;
    public ApiRestHelper.TrackingCancelItemCallback mTrackingCancelItemCallback;
    public ApiRestHelper.TrackingCalllItemCallback mTrackingCallItemCallback;
    public ApiRestHelper.ItemClickCallback mItemClickCallback;
    public ApiRestHelper.TrackingChatItemCallback mChatItemCallback;
    public ApiRestHelper.TrackingSocketChat mSocketChatCallback;

    public TrackingAdapter(Context aCtx, ArrayList<ResultAssistance> dataAssistance) {
        mContext = aCtx;
        mLayoutInflater = LayoutInflater.from(aCtx);
        data = dataAssistance;
    }

    @Override
    public ViewHolderFollowUp onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = mLayoutInflater.inflate(R.layout.row_servicios, parent,false);
        ConfigUtils.forceLayoutDirection(mContext, view);

        // The adapter is attached here rather than the caller's listener, so a listener set later
        // through setOnClickListener still reaches rows that already exist.
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);

        return new ViewHolderFollowUp(view);
    }

    @Override
    public void onBindViewHolder(ViewHolderFollowUp holder, int position) {
        // The holder resets the schedule date visibility, the texts, the state dot and the button
        // listeners for this item, so a recycled row does not keep the previous item's values in
        // those views.
        holder.addItemAssistance(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    @Override
    public void onClick(View view) {

        if(mListener != null) {
            mListener.onClick(view);
        }
    }

    @Override
    public boolean onLongClick(View view) {

        if(mListenerLong != null){
            mListenerLong.onLongClick(view);
        }
        // Returns true even with no listener, so the long press is consumed and Android does not
        // fire a click after it.
        return true;
    }

    /**
     * Asigna un escuchador al hacer click para la adaptador.
     *
     * @param listener El click del escuchador.
     */
    public void setOnClickListener (View.OnClickListener listener) {
        mListener = listener;
    }
    /**
     * Asigna un escuchador al hacer longclick para la adaptador.
     *
     * @param listenerLong El longclick del escuchador.
     */
    public void setOnLongClickListener (View.OnLongClickListener listenerLong) {
        mListenerLong = listenerLong;
    }

    /*START CALLBACKS*/
    public void setOnClickSupport(ApiRestHelper.TrackingSupportItemCallback listener){
        mTrackingSupportItemCallback = listener;
    }

    public void setOnClickCancel(ApiRestHelper.TrackingCancelItemCallback listener){
        mTrackingCancelItemCallback = listener;
    }

    public void setOnClickCall(ApiRestHelper.TrackingCalllItemCallback listener){
        mTrackingCallItemCallback = listener;
    }

    public void setOnClickItem(ApiRestHelper.ItemClickCallback listener){
        mItemClickCallback = listener;
    }
    public void setOnClickChatItem(ApiRestHelper.TrackingChatItemCallback listener){
        mChatItemCallback = listener;
    }

    public void setOnConnectChat(ApiRestHelper.TrackingSocketChat listener){
        mSocketChatCallback = listener;
    }

    /*END CALLBACKS*/

    class ViewHolderFollowUp extends RecyclerView.ViewHolder {

        TextView mNameTextView;
        TextView mStateTextView;
        TextView mServiceTextView;
        TextView mDateTextView;
        ImageView mIconStateTextView;
        TextView mDateScheduleAssistanceTextView;
        TextView mStateCostAssistanceTextView;
        ImageView mCancelAssistanceImageView;
        ImageView mSupportAssistanceImageView;
        ImageView mCallAssistanceImageView;
        ImageView mChatAssistanceImageView;
        TextView mPayTypeTextView;
        TextView mChangePayTypeTextView;
        TextView mOnlyTextInformativeTextView;

        ViewHolderFollowUp(View itemView) {

            super(itemView);

            //Bind views
            mNameTextView = (TextView) itemView.findViewById(com.addiuva_sin_fronteras.R.id.name);
            mStateTextView = (TextView) itemView.findViewById(R.id.state);
            mServiceTextView = (TextView) itemView.findViewById(R.id.type);
            mDateTextView = (TextView) itemView.findViewById(com.addiuva_sin_fronteras.R.id.date);
            mIconStateTextView = (ImageView) itemView.findViewById(R.id.iconState);
            mDateScheduleAssistanceTextView=(TextView)itemView.findViewById(R.id.date_schedule_assistance);
            mStateCostAssistanceTextView=(TextView)itemView.findViewById(R.id.textview_state_cost);
            mCancelAssistanceImageView=(ImageView)itemView.findViewById(R.id.imageViewDeleteItemList);
            mSupportAssistanceImageView=(ImageView)itemView.findViewById(R.id.imageViewSupportItemList);
            mCallAssistanceImageView=(ImageView)itemView.findViewById(R.id.imageViewCallItemList);
            mChatAssistanceImageView=(ImageView)itemView.findViewById(R.id.image_view_chat);
            // The chat button starts hidden and addItemAssistance does not show it, although it
            // still sets the button's click listener for each item.
            mChatAssistanceImageView.setVisibility(View.GONE);

            mPayTypeTextView=(TextView)itemView.findViewById(R.id.textview_payttype);
            mChangePayTypeTextView=(TextView)itemView.findViewById(R.id.textview_change);
            mOnlyTextInformativeTextView=(TextView)itemView.findViewById(R.id.textview_paymethod);
        }

        void addItemAssistance(ResultAssistance assistance){

                // A row counts as scheduled when the priority is either word, ignoring case; any
                // other priority hides the schedule date so a recycled row does not keep an old
                // one.
                if(assistance.getPriorityOfAttention().equalsIgnoreCase("PROGRAMADA") ||
                        assistance.getPriorityOfAttention().equalsIgnoreCase("SCHEDULED")) {

                    mDateScheduleAssistanceTextView.setVisibility(View.VISIBLE);
                    // An empty scheduling date shows the placeholder string; otherwise the value
                    // goes through formatDate and then into 12-hour form.
                    mDateScheduleAssistanceTextView.setText(!assistance.getAssSchedulingDate().isEmpty()?
                            DateFormat.convertTo12Hours( formatDate(assistance.
                                    getAssSchedulingDate())):mContext.getString(R.string.fecha_hora_programada));
                } else {
                    mDateScheduleAssistanceTextView.setVisibility(View.GONE);
                }

                mNameTextView.setText(assistance.getAffiliateName());


                // getState sets the dot image as a side effect and returns the label.
                mStateTextView.setText(getState(assistance.getProviderName(), assistance.getStatus(), mIconStateTextView));

                // Example: spName "Tow" and id 57 give "Tow - 57", and that string is then passed
                // to Functions.toUpperLower.
                mServiceTextView.setText(Functions.toUpperLower(assistance.getSpName() + String.format(" - %s", assistance.getIdAssistance())));
                mDateTextView.setText(DateFormat.formatDateTime(formatDate(assistance.getCreatedService()), mContext));

                // Cancel sends the id as a string, support sends getSsId and chat sends the whole
                // record. Each lambda captures the assistance of this bind, and the next bind
                // replaces it.
                mCancelAssistanceImageView.setOnClickListener(v -> mTrackingCancelItemCallback.onClicked(String.format("%s", assistance.getIdAssistance())));
                mSupportAssistanceImageView.setOnClickListener(v -> mTrackingSupportItemCallback.onClicked(assistance.getSsId()));
                mChatAssistanceImageView.setOnClickListener(v -> mChatItemCallback.onClicked(assistance));
        }

        /**
         * Keeps the part before 'T' and joins it with a space to the time part cut at its first
         * dot, e.g. yyyy-MM-ddTHH:mm:ss.SSS becomes yyyy-MM-dd HH:mm:ss. A time with no dot is
         * kept whole, and a value with no 'T' leaves no date[1], so the indexing throws
         * ArrayIndexOutOfBoundsException.
         */
        public String formatDate(String  dateService){

            String [] date = dateService.split("T");

            String dateTime=  date[0]+" "+date[1].split("\\.")[0];
            return dateTime;
        }

        /**
         * Only the payment assistance type shows the three pay-method views and wires the change
         * link to mItemClickCallback with the assistance id; other types leave those views as they
         * were. A payment type that is neither gateway nor effective leaves the pay-type text
         * unchanged.
         */
        private void setTypeOfAssistance(AssistanceResponse response) {
            if (ConfigUtils.validateString(response.assistanceType)) {

                if (response.assistanceType.equals(TypeOfAssistance.Companion.getPAYMENT_ASSISTANCE())) {
                    mOnlyTextInformativeTextView.setVisibility(View.VISIBLE);
                    mPayTypeTextView.setVisibility(View.VISIBLE);
                    mChangePayTypeTextView.setVisibility(View.VISIBLE);
                    mChangePayTypeTextView.setOnClickListener(view -> {
                        mItemClickCallback.onClicked(response.idAssistance);
                    });

                    if (response.paymentType.equals(PaymentTypes.Companion.getTYPE_OF_PAYMENT_GATEWAY())) {
                        mPayTypeTextView.setText(mContext.getString(R.string.electr_nico));
                    } else if (response.paymentType.equals(PaymentTypes.Companion.getPAYMENT_TYPE_EFFECTIVE())) {
                        mPayTypeTextView.setText(mContext.getString(R.string.efectivo));
                    }
                }
            }
        }

        /**
         * For PAYMENT_COST or PAYMENT_DECLINED the plain state label is hidden and the bordered
         * cost label takes its place: yellow with cost_to_pay, or red with cost_decline. Any other
         * flag changes nothing, so neither view is reset.
         */
        private void setAssistanceStatus(AssistanceResponse response) {

            if (response.flagStatus.equals(TrackingEvents.PAYMENT_COST)) {
                mStateTextView.setVisibility(View.GONE);
                mStateCostAssistanceTextView.setVisibility(View.VISIBLE);
                mStateCostAssistanceTextView.setBackground(mContext.getResources().getDrawable(R.drawable.textview_custom_round_only_border_yellow));
                mStateCostAssistanceTextView.setText(mContext.getString(R.string.cost_to_pay));
                mStateCostAssistanceTextView.setTextColor(mContext.getResources().getColor(R.color.color_yellow_1));
            } else if (response.flagStatus.equals(TrackingEvents.PAYMENT_DECLINED)) {
                mStateTextView.setVisibility(View.GONE);
                mStateCostAssistanceTextView.setVisibility(View.VISIBLE);
                mStateCostAssistanceTextView.setBackground(mContext.getResources().getDrawable(R.drawable.textview_custom_round_only_border_red));
                mStateCostAssistanceTextView.setTextColor(mContext.getResources().getColor(R.color.color_red_1));
                mStateCostAssistanceTextView.setText(mContext.getString(R.string.cost_decline));
            }
        }
    }

    /**
     * Maps a status to a label and a dot color. OPENING is red and pending. ASSIGNMENT is also red
     * and pending when the provider name is blank after trimming (e.g. "  "); otherwise it is
     * yellow with por_iniciar. ARRIVAL and MONITORING share one green label, and any status not
     * listed falls to the green en_proceso label.
     */
    private String getState(String provider, ResultAssistance.AssistanceStatus status,ImageView assistanceState) {

        switch (status) {
            case OPENING:
                assistanceState.setImageResource(R.drawable.shape_red);
                return mContext.getString(R.string.pendiente_por_asignacion);

            case ASSIGNMENT:

                if (provider.trim().isEmpty()) {
                    assistanceState.setImageResource(R.drawable.shape_red);
                    return mContext.getString(R.string.pendiente_por_asignacion);
                }else{

                    assistanceState.setImageResource(R.drawable.shape_yellow);
                    return mContext.getString(R.string.por_iniciar);
                }

            case ARRIVAL:
            case MONITORING:

                assistanceState.setImageResource(R.drawable.shape_green);
                return  mContext.getString(R.string.proveedor_camino);

            case CONFIRMATION_ARRIVAL:
                assistanceState.setImageResource(R.drawable.shape_green);
                return mContext.getString(R.string.confirma_proveedor);

            case CONFIRMATION_TERM:
                assistanceState.setImageResource(R.drawable.shape_green);
                return mContext.getString(R.string.confirmacion_del_termino_proveedor);

            case ENDING:
                assistanceState.setImageResource(R.drawable.shape_green);
                return mContext.getString(R.string.realiza_encuesta);

            default:
                assistanceState.setImageResource(R.drawable.shape_green);
                return mContext.getString(R.string.en_proceso);
        }
    }

    /**
     * A linear scan that compares assId with the String.valueOf of each id, ignoring case. It
     * returns the position of the first match, or -1 when nothing matches or the list is empty, so
     * a caller must check the result before using it as a position.
     */
    public int getIndexByIdAssistance(String assId) {

        for (int index = 0; index < data.size(); index++) {
            if (assId.equalsIgnoreCase(String.valueOf(data.get(index).getIdAssistance())))
                return index;
        }
        return -1;
    }


    /**
     * Shows an icon for app_type, web_type and call_type and hides the image for normal. Any other
     * value matches no case, so the image keeps its earlier visibility and background. A switch on
     * a null String throws NullPointerException, so assistanceType has to be non-null.
     */
    public void validateAssistanceType(AssistanceResponse assistance, ImageView image) {

        switch (assistance.assistanceType) {
            case "normal":
                image.setVisibility(View.GONE);
                break;
            case "app_type":
                image.setVisibility(View.VISIBLE);
                image.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_app_external));
                break;
            case "web_type":
                image.setVisibility(View.VISIBLE);
                image.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_web_type_24dp));
                break;
            case "call_type":
                image.setVisibility(View.VISIBLE);
                image.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_phone_24dp));
                break;
        }

        // The call listener is attached whatever the type, even while the image is hidden, and it
        // checks mTrackingCallItemCallback at tap time.
        image.setOnClickListener(view -> {
            if (mTrackingCallItemCallback != null) {
                mTrackingCallItemCallback.onClicked(assistance);
            }
        });
    }
}
