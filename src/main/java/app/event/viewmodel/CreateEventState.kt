package app.event.viewmodel

import androidx.lifecycle.MutableLiveData
import app.log.EventType
import app.ui.livedata.SingleLiveEvent
import app.ui.state.UiState
import java.io.File

class CreateEventState : UiState {
    /**
     * Images, success and error are one-shot events that are not redelivered to a new observer,
     * unlike the other fields.
     */
    val images = SingleLiveEvent<List<File>>()
    val saving = MutableLiveData<Boolean>()
    val description = MutableLiveData<String>()
    val status = MutableLiveData<EventType>()
    val success = SingleLiveEvent<Boolean>()
    val error = SingleLiveEvent<Boolean>()
    val categoryChoiceVisible = MutableLiveData<Boolean>()
    val messageRes = MutableLiveData<Int>()
    val hasImages = MutableLiveData<Boolean>()
    /**
     * hasImages and noImages are kept as opposites, except after initialize and
     * onChangeCategoryClicked, which set both false.
     */
    val noImages = MutableLiveData<Boolean>()
}
