/*
 * Debounces validation. For each value from validate, status emits Pending, then after 500 ms
 * emits Valid or Invalid from the predicate. transformLatest cancels the wait when a newer value
 * arrives, so only the last of several quick inputs is judged.
 */
package sk.o2.validation

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.transformLatest

class InputValidator(private val predicate: (value: String) -> Boolean) : Validator {

  private val inputFlow = MutableSharedFlow<Input>()

  @OptIn(ExperimentalCoroutinesApi::class)
  val status: Flow<ValidatorStatus> =
    inputFlow.transformLatest {
      emit(ValidatorStatus.Pending)
      // Debounce input before validating it
      delay(500L)
      emit(if (predicate(it.value)) ValidatorStatus.Valid else ValidatorStatus.Invalid)
    }

  /**
   * The shared flow has no replay or buffer, so a value sent while nothing collects status is
   * dropped.
   */
  suspend fun validate(input: String) {
    inputFlow.emit(Input(value = input))
  }
}
