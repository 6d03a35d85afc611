/*
 * Lays out the selectable ID document entries as a sealed tree. Documents split into Sk and Other
 * branches, and residence is either a permission of some kind or a single Other option. Each leaf
 * has a constant key that spells out its path in the tree, and all eleven keys differ.
 */
package sk.o2.radost.onboarding.iddocument

sealed class IdDocumentItem {
    /**
     * The key names the kind of item, not the instance: two Sk.Id items with different names share
     * one key.
     */
    abstract val key: String

    /**
     * Only Document and Permission leaves carry a type and name, so read these after matching on
     * one of those branches.
     */
    sealed class Document : IdDocumentItem() {
        abstract val type: IdDocumentType
        abstract val name: String

        sealed class Sk : Document() {
            data class Id(override val type: IdDocumentType, override val name: String) : Sk() {
                /**
                 * The key is declared in the class body, so it is left out of equals, hashCode,
                 * toString and copy, as in every leaf below.
                 */
                override val key: String = "Document.Sk.Id"
            }

            data class Passport(override val type: IdDocumentType, override val name: String) : Sk() {
                override val key: String = "Document.Sk.Passport"
            }

            data class Unknown(override val type: IdDocumentType, override val name: String) : Sk() {
                override val key: String = "Document.Sk.Unknown"
            }
        }

        sealed class Other : Document() {
            data class Passport(override val type: IdDocumentType, override val name: String) : Other() {
                override val key: String = "Document.Other.Passport"
            }

            data class DiplomaticPassport(
                override val type: IdDocumentType,
                override val name: String,
            ) : Other() {
                override val key: String = "Document.Other.DiplomaticPassport"
            }

            data class EuId(override val type: IdDocumentType, override val name: String) : Other() {
                override val key: String = "Document.Other.EuId"
            }

            data class Unknown(
                override val type: IdDocumentType,
                override val name: String,
            ) : Other() {
                override val key: String = "Document.Other.Unknown"
            }
        }
    }

    sealed class Residence : IdDocumentItem() {
        /**
         * Permission declares type and name itself because its sibling Residence.Other has
         * neither.
         */
        sealed class Permission : Residence() {
            abstract val type: IdDocumentType
            abstract val name: String

            data class Permanent(
                override val type: IdDocumentType,
                override val name: String,
            ) : Permission() {
                override val key: String = "Residence.Permission.Permanent"
            }

            data class Interim(
                override val type: IdDocumentType,
                override val name: String,
            ) : Permission() {
                override val key: String = "Residence.Permission.Interim"
            }

            data class Unknown(
                override val type: IdDocumentType,
                override val name: String,
            ) : Permission() {
                override val key: String = "Residence.Permission.Unknown"
            }
        }

        /**
         * A data object is a single shared instance with no type or name, only its key.
         */
        data object Other : Residence() {
            override val key: String = "Residence.Other"
        }
    }
}
