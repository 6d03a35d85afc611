package sk.o2.servicedetails.db

import sk.o2.servicedetails.ServiceDetails.ProductClass
import sk.o2.servicedetails.ServiceUiCategoryId
import sk.o2.services.ServiceAction
import sk.o2.services.ServiceRemoteId
import sk.o2.url.Url

/**
 * Constructor reference whose parameters follow the column order, so a row can be built
 * positionally from a cursor.
 */
private val serviceDetails: (
  ServiceRemoteId,
  String,
  String,
  ServiceRemoteId?,
  ServiceAction?,
  Boolean?,
  List<ServiceTermsAndConditions>?,
  Url?,
  ProductClass?,
  String?,
  String?,
  String?,
  ServiceUiCategoryId?,
  String?,
) -> ServiceDetails
  get() = ::ServiceDetails
