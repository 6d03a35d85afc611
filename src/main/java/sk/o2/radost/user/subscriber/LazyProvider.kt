/*
 * Returns one value picked by a fixed integer index each time it is invoked: a kotlinx serializer,
 * a list serializer or a compiled Regex. The index is set once in the constructor. Every call to
 * invoke builds a new object and keeps no copy, so a caller that wants one shared instance has to
 * store what it gets back. The result is typed Any?, so callers must know which index gives which
 * type and cast it.
 */
package sk.o2.radost.user.subscriber

import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer
import sk.o2.services.ServiceParameter
import sk.o2.services.ServiceStatus
import sk.o2.services.remote.ApiAffectedService
import sk.o2.services.remote.SetMultipleServicesRequest

class LazyProvider : () -> Any?{
  /**
   * Picks the branch in invoke; any value outside 0 to 28, negative ones included, falls through
   * to the else branch.
   */
  private val caseIndex:Int
  constructor(caseIndex:Int){
    this.caseIndex = caseIndex
  }
  override operator fun invoke(): Any? {
    return when(caseIndex) {
      0->  PaymentPeriod.serializer()
      1->  ObjectSerializer("monthly", PaymentPeriod.Monthly, arrayOf())
      2->  PaymentPeriod.serializer()
      // This pattern has no ^ or $ anchors, so whether it must cover the whole input depends on
      // whether the caller uses matches or containsMatchIn.
      3->  Regex("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{1,25})+")
      // ${'$'} puts a literal dollar into the string, which anchors the end of the match, while
      // the start has no caret.
      4->  Regex("63400950[016789]\\d{9}${'$'}")
      5->  Regex("^[0-9A-Z]{15,34}\$")
      6->  Regex("^[^\\t\\r\\n\\v\\f]{2,100}\$")
      7->  Regex("^\\d{6}|\\d{8}\$")
      8->  Regex("^\\d{9,10}\$")
      9->  Regex("^(sk|SK)(\\d{9,10})\$")
      10->  Regex("^[\\p{L}\\p{Nl}\\p{Nd} .,()\\-'/]{2,55}\$")
      11->  Regex("^[\\p{L}\\p{Nl}\\p{Nd} .,()\\-'/]{2,55}\$")
      12->  Regex("^(?=.{1,20}\$)(?!.*-.*-.*)(?!.*\\..*\\..*)(?!.*/.*/.*/.*)(?:\\d+(?:[ ]?[-/.]?[ ]?[a-zA-Z\\d]+)*)\$")
      13->  Regex("^[\\p{L}0-9.,()\\-' ]{2,40}\$")
      14->  Regex("^(\\d{5}|\\d{3}[ ]\\d{2})\$")
      15->  Regex("^[\\da-zA-Z]{1}[\\da-zA-Z- \\/]{0,6}[\\da-zA-Z]{1,4}\$")
      // The optional slash lets the digits match both with and without a separator before the last
      // group.
      16->  Regex("(^\\d{2}([05][1-9]|[16][0-2])(0[1-9]|[1-2]\\d|3[01])\\/?\\d{3}[\\dA]?\$)")
      17->  Regex("(^(\\d{2}|0\\d|\\d)\\.?(\\d{2}|0\\d|\\d)\\.?(" + "\\d{4})\$)")
      18->  Regex("[0-9]{4}")
      19->  Regex("[6-9]|[1-2][0-9]|30")
      // After the prefix, only digits, commas and asterisks may follow, so strings with characters
      // masked by asterisks still match.
      20->  Regex("^(5[1-5]|222[1-9]|22[3-9]|2[3-6]|27[01]|2720)[0-9,*]*\$")
      21->  Regex("^(5[06789]|6)[0-9,*]*\$")
      22->  Regex("^4[0-9,*]*\$")
      23->  createSimpleEnumSerializer("sk.o2.services.ServiceParameter.Type", ServiceParameter.Type.values())
      24->  createSimpleEnumSerializer("sk.o2.services.ServiceParameter.ValidationType", ServiceParameter.ValidationType.values())
      // Subclasses and serializers are paired by array position. Inactive is an object, so it uses
      // an ObjectSerializer built the same way as in case 26.
      25->  SealedClassSerializer("sk.o2.services.ServiceStatus",ServiceStatus::class,
                          arrayOf(ServiceStatus.Active::class,ServiceStatus.Inactive::class),              arrayOf(ServiceStatus.Active.serializer(),ObjectSerializer("sk.o2.services.ServiceStatus.Inactive", ServiceStatus.Inactive, arrayOf())),
                          arrayOf()
        )
      26->  ObjectSerializer("sk.o2.services.ServiceStatus.Inactive", ServiceStatus.Inactive, arrayOf())
      27->  ArrayListSerializer(ApiAffectedService.serializer())
      28->  ArrayListSerializer(SetMultipleServicesRequest.Service.serializer())
      else->  ArrayListSerializer(SetMultipleServicesRequest.Service.Parameter.serializer())
    }
  }
}
