/*
 * Renders a service's questionnaire in a RecyclerView. getItemViewType maps each item's field type
 * to one of six codes, onCreateViewHolder picks a holder from it and onBindViewHolder dispatches
 * to that holder's bind. The QuestionsAssistance objects in data are shared with whoever passed
 * them to replaceAll, so answers written into them are visible there without copying back. Address
 * rows and entity buttons read static state on Question (mLatLng, mLatLngQuestion, mOneEntity,
 * mTwoEntity) rather than the item, so every address row in one adapter shows the same point and
 * entities.
 */
package com.android.americanassist.afiliado.questions.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.assistance.servicesgrid.model.MetaDataServicesOptions;
import com.android.americanassist.afiliado.assistance.servicesgrid.model.QuestionsAssistance;
import com.android.americanassist.afiliado.databinding.CardQuestionDateBinding;
import com.android.americanassist.afiliado.databinding.CardQuestionDirectionBinding;
import com.android.americanassist.afiliado.databinding.CardQuestionImageBinding;
import com.android.americanassist.afiliado.databinding.CardQuestionListBinding;
import com.android.americanassist.afiliado.databinding.CardQuestionOptionBinding;
import com.android.americanassist.afiliado.databinding.CardQuestionTextBinding;
import com.android.americanassist.afiliado.general.utils.ConfigUtils;
import com.android.americanassist.afiliado.questions.model.Question;
import com.bumptech.glide.Glide;
import com.google.android.gms.maps.model.LatLng;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Shows the questions of a service, one row type per field type: text (TX) and short input (IN),
 * list of options (LS), date and time (DT), photo (IM) and address (DI). Typed text and picked
 * options are written into the items of data; dates, photos, addresses and entities are asked to
 * the QuestionsAdapterCallback, which writes them back and refreshes the row.
 */
public class QuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Positions come from getAdapterPosition at tap time, so they follow the row after inserts or
     * moves.
     */
    public interface QuestionsAdapterCallback {
        void onImageClicked(int position);

        void onDateClicked(int position);

        void onDirectionClicked(int position);

        void onDirectionQuestionClicked(int position);

        void onEntityOneClicked(int position);

        /**
         * Unlike the others, this one also gets a fresh empty Question and the first entity's id
         * parsed by entityId.
         */
        void onEntityTwoClicked(Question question, int position, int entityOneId);
    }

    /**
     * Adapter-local view-type codes; Question's string field types are mapped onto them in
     * getItemViewType.
     */
    private static final int TYPE_TEXT = 0;
    private static final int TYPE_TEXT_SHORT = 1;
    private static final int TYPE_LIST = 2;
    private static final int TYPE_DATETIME = 3;
    private static final int TYPE_IMAGE = 4;
    private static final int TYPE_DIRECTION = 5;

    /**
     * Public and mutated in place by replaceAll; holders read their items from it by position.
     */
    public List<QuestionsAssistance> data = new ArrayList<>();

    private final Context mContext;
    private final QuestionsAdapterCallback mCallback;
    /**
     * True when an address row answers its own question (Question.mLatLngQuestion); false when it
     * sets the assistance's point (Question.mLatLng).
     */
    private final boolean mDirectionOfQuestion;

    public QuestionAdapter(Context context, QuestionsAdapterCallback callback, boolean directionOfQuestion) {
        mContext = context;
        mCallback = callback;
        mDirectionOfQuestion = directionOfQuestion;
    }

    /**
     * Copies references into the adapter's own list: later changes to the caller's list don't
     * reach data, but the items themselves are shared. Null just empties it. It doesn't notify
     * observers, so the caller has to refresh the view.
     */
    public void replaceAll(List<QuestionsAssistance> questions) {
        data.clear();
        if (questions != null) {
            data.addAll(questions);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Constant-first equals keeps a null field type safe; null and any unlisted type fall back
        // to plain text, e.g. "XX" gives TYPE_TEXT.
        String type = data.get(position).getSmFieldType();
        if (Question.TYPE_TEXT_SHORT.equals(type)) return TYPE_TEXT_SHORT;
        if (Question.TYPE_LIST.equals(type)) return TYPE_LIST;
        if (Question.TYPE_DATETIME.equals(type)) return TYPE_DATETIME;
        if (Question.TYPE_IMAGE.equals(type)) return TYPE_IMAGE;
        if (Question.TYPE_DIRECTION.equals(type)) return TYPE_DIRECTION;
        return TYPE_TEXT;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_LIST:
                return new ListHolder(CardQuestionListBinding.inflate(inflater, parent, false));
            case TYPE_DATETIME:
                return new DateHolder(CardQuestionDateBinding.inflate(inflater, parent, false));
            case TYPE_IMAGE:
                return new ImageHolder(CardQuestionImageBinding.inflate(inflater, parent, false));
            case TYPE_DIRECTION:
                return new DirectionHolder(CardQuestionDirectionBinding.inflate(inflater, parent, false));
            default:
                // Text and short input share TextHolder; the flag only switches the input type,
                // and any unmatched code lands here too.
                return new TextHolder(CardQuestionTextBinding.inflate(inflater, parent, false), viewType == TYPE_TEXT_SHORT);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        QuestionsAssistance item = data.get(position);
        // Dispatch goes by holder class, so the holder created for a view type decides how the row
        // binds.
        if (holder instanceof TextHolder) {
            ((TextHolder) holder).bind(item);
        } else if (holder instanceof ListHolder) {
            ((ListHolder) holder).bind(item);
        } else if (holder instanceof DateHolder) {
            ((DateHolder) holder).bind(item);
        } else if (holder instanceof ImageHolder) {
            ((ImageHolder) holder).bind(item);
        } else if (holder instanceof DirectionHolder) {
            ((DirectionHolder) holder).bind(item);
        }
    }

    private static String title(QuestionsAssistance item) {
        // Required questions get a trailing asterisk, e.g. "Plate" becomes "Plate *".
        return item.getSmIsRequired() ? item.getSmName() + " *" : item.getSmName();
    }

    class TextHolder extends RecyclerView.ViewHolder {
        private final CardQuestionTextBinding mBinding;
        private QuestionsAssistance mItem;

        TextHolder(CardQuestionTextBinding binding, boolean shortText) {
            super(binding.getRoot());
            mBinding = binding;
            // Short input stays single-line; the long text type adds the multi-line flag.
            mBinding.CQTEdittextQuestion.setInputType(shortText ? InputType.TYPE_CLASS_TEXT
                    : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            mBinding.CQTEdittextQuestion.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Typed text goes straight into the bound item, so nothing needs to be
                    // collected from the views later.
                    if (mItem != null) {
                        mItem.text = s.toString();
                    }
                }
            });
        }

        void bind(QuestionsAssistance item) {
            // Clearing mItem first stops setText below from firing the watcher into the previous
            // item: on a recycled holder, the new row's text would otherwise overwrite the old
            // row's answer.
            mItem = null;
            mBinding.CQTTextviewQuestion.setText(title(item));
            mBinding.CQTEdittextQuestion.setText(item.text);
            mItem = item;
        }
    }

    class ListHolder extends RecyclerView.ViewHolder {
        private final CardQuestionListBinding mBinding;

        ListHolder(CardQuestionListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            mBinding.CQLRecyclerviewListoptions.setLayoutManager(new LinearLayoutManager(mContext));
        }

        void bind(QuestionsAssistance item) {
            mBinding.CQLTextviewQuestion.setText(title(item));
            // A fresh OptionAdapter per bind; the checked state lives on each option object, so it
            // survives scrolling and rebinds.
            mBinding.CQLRecyclerviewListoptions.setAdapter(new OptionAdapter(item.getMetadata_service_options()));
        }
    }

    static class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.OptionHolder> {
        private final List<MetaDataServicesOptions> mOptions;

        OptionAdapter(List<MetaDataServicesOptions> options) {
            mOptions = options;
        }

        @NonNull
        @Override
        public OptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new OptionHolder(CardQuestionOptionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull OptionHolder holder, int position) {
            MetaDataServicesOptions option = mOptions.get(position);
            // The listener is removed before setChecked so a recycled switch doesn't write this
            // option's state into the previously bound option.
            holder.mBinding.CQOSwitchSelected.setOnCheckedChangeListener(null);
            holder.mBinding.CQOTextviewOption.setText(option.getSmoOptionName());
            holder.mBinding.CQOSwitchSelected.setChecked(option.getChecked());
            // Switches are independent: several options can be on at once, and nothing unchecks
            // the others.
            holder.mBinding.CQOSwitchSelected.setOnCheckedChangeListener((buttonView, isChecked) -> option.setChecked(isChecked));
        }

        @Override
        public int getItemCount() {
            return mOptions.size();
        }

        static class OptionHolder extends RecyclerView.ViewHolder {
            final CardQuestionOptionBinding mBinding;

            OptionHolder(CardQuestionOptionBinding binding) {
                super(binding.getRoot());
                mBinding = binding;
            }
        }
    }

    class DateHolder extends RecyclerView.ViewHolder {
        private final CardQuestionDateBinding mBinding;

        DateHolder(CardQuestionDateBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            // Not focusable, so a tap opens the picker through onDateClicked instead of the
            // keyboard.
            mBinding.CQDEdittextDate.setFocusable(false);
            mBinding.CQDEdittextDate.setOnClickListener(v -> mCallback.onDateClicked(getAdapterPosition()));
        }

        void bind(QuestionsAssistance item) {
            mBinding.CQDTextviewQuestion.setText(title(item));
            if (item.getCalendar() != null) {
                // Day/month/year with 24-hour time in the device locale; an unset calendar empties
                // the field so a recycled row shows nothing stale.
                mBinding.CQDEdittextDate.setText(new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
                        .format(item.getCalendar().getTime()));
            } else {
                mBinding.CQDEdittextDate.setText("");
            }
        }
    }

    class ImageHolder extends RecyclerView.ViewHolder {
        private final CardQuestionImageBinding mBinding;

        ImageHolder(CardQuestionImageBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            mBinding.camera.setOnClickListener(v -> mCallback.onImageClicked(getAdapterPosition()));
        }

        void bind(QuestionsAssistance item) {
            mBinding.CQITextviewQuestion.setText(title(item));
            // A null picture hides the preview and clears its drawable, so a recycled row doesn't
            // keep showing another question's photo.
            if (item.getFilePicture() != null) {
                mBinding.CQIImageviewPicture.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(item.getFilePicture()).into(mBinding.CQIImageviewPicture);
            } else {
                mBinding.CQIImageviewPicture.setImageDrawable(null);
                mBinding.CQIImageviewPicture.setVisibility(View.GONE);
            }
        }
    }

    class DirectionHolder extends RecyclerView.ViewHolder {
        private final CardQuestionDirectionBinding mBinding;

        DirectionHolder(CardQuestionDirectionBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            // mDirectionOfQuestion picks which callback handles the map tap, matching which static
            // point bind displays.
            mBinding.map.setOnClickListener(v -> {
                if (mDirectionOfQuestion) {
                    mCallback.onDirectionQuestionClicked(getAdapterPosition());
                } else {
                    mCallback.onDirectionClicked(getAdapterPosition());
                }
            });
            mBinding.buttonGoEntitiesOne.setOnClickListener(v -> mCallback.onEntityOneClicked(getAdapterPosition()));
            // Sends the first entity's id, parsed by entityId, so a missing or non-numeric id
            // becomes 0.
            mBinding.buttonGoEntitiesTwo.setOnClickListener(v -> mCallback.onEntityTwoClicked(new Question(),
                    getAdapterPosition(), entityId(Question.mOneEntity.getId())));
        }

        void bind(QuestionsAssistance item) {
            mBinding.tittle.setText(title(item));
            LatLng point = mDirectionOfQuestion ? Question.mLatLngQuestion : Question.mLatLng;
            // A zero latitude or longitude counts as unset, so a point exactly on the equator or
            // prime meridian shows the hint text.
            if (point != null && point.latitude != 0.0 && point.longitude != 0.0) {
                // Locale.US fixes the dot separator and six decimals, e.g. (4.6097, -74.0817)
                // gives "4.609700, -74.081700".
                mBinding.subtitle.setText(String.format(Locale.US, "%.6f, %.6f", point.latitude, point.longitude));
            } else {
                mBinding.subtitle.setText(R.string.ubicacion_respuesta_pregunta);
            }

            String entityOne = ConfigUtils.displayEntityOne(mContext);
            String entityTwo = ConfigUtils.displayEntityTwo(mContext);
            // A null entity-one label from ConfigUtils hides the whole entity block; a null
            // entity-two label hides only the second button.
            mBinding.linearLayoutEntities.setVisibility(entityOne != null ? View.VISIBLE : View.GONE);
            // A chosen entity's description replaces the configured label as button text.
            mBinding.buttonGoEntitiesOne.setText(Question.mOneEntity.getDescription() != null
                    ? Question.mOneEntity.getDescription() : entityOne);
            mBinding.buttonGoEntitiesTwo.setVisibility(entityTwo != null ? View.VISIBLE : View.GONE);
            mBinding.buttonGoEntitiesTwo.setText(Question.mTwoEntity.getDescription() != null
                    ? Question.mTwoEntity.getDescription() : entityTwo);
        }
    }

    /**
     * Null or non-numeric ids give 0 instead of throwing, e.g. "12" gives 12, "abc" gives 0, " 12"
     * gives 0.
     */
    private static int entityId(String id) {
        try {
            return id != null ? Integer.parseInt(id) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
