/*
 * Returns a value chosen by caseIndex, with target as the input that each case reads. Several
 * cases return target cast to a fragment type. Others invoke a nested ProviderFunction,
 * FragmentSupplier or OwnerProducer and cast its result to p1_2, so these objects can be chained.
 * Case 2 drops a file's absolute path from ActiveFileRegistry under its lock. Case 13 gets a file
 * from a wrapped producer and checks its extension.
 */
package app.factory

import androidx.lifecycle.p1_2
import app.datastore.ActiveFileRegistry
import app.detail.ContentDetailFragment
import app.fragment.base.FragmentSupplier
import app.fragment.owner.OwnerProducer
import app.functions.Function0
import kotlin.Unit
import app.util.FailureHelper
import java.io.File
import selsano.view.common.components.feature.GalvaNixInformationBottomSheet
import selsano.view.features.discover.presentation.DiscoverMainFragment
import selsano.view.features.guide.presentation.GuideFragment
import selsano.view.features.home.presentation.HomeFragment
import selsano.view.features.masterpage.presentation.MasterPageFragment
import selsano.view.features.premium.presentation.subscriptioninformation.SubscriptionInformationFragment
import selsano.view.features.profile.presentation.ProfileFragment
import selsano.view.features.profile.presentation.changePassword.ChangePasswordFragment
import selsano.view.features.profile.presentation.editProfile.EditProfileFragment
import selsano.view.features.seriesdetail.presentation.SeriesDetailFragment
import selsano.view.features.seriesdetail.presentation.cast.CastFragment
import selsano.view.features.seriesdetail.presentation.characterdetail.CharacterDetailFragment
import kotlin.jvm.internal.l_2
import regex.StringUtils

/**
 * The type target must have depends on caseIndex. If the two do not match, invoke throws
 * ClassCastException rather than failing at construction.
 */
class ProviderFunction(@JvmField val target: Any?, @JvmField val caseIndex: Int) :
    l_2(0), Function0<Any?> {

    /**
     * Wraps a producer for case 13. The producer must also be an l_2 instance, or the cast throws
     * here at construction.
     */
    constructor(producer: Function0<*>) : this(producer as l_2, 13)

    override fun invoke(): Any? {
        // Each branch casts target before using it, so a new index must be paired with a target of
        // the type that branch expects.
        when (this.caseIndex) {
            0 -> return target as SubscriptionInformationFragment
            1 -> return (target as ProviderFunction).invoke() as p1_2
            2 -> {
                // The path is removed inside a synchronized block on ActiveFileRegistry.LOCK, so
                // it cannot interleave with any other block holding that lock. This case always
                // returns Unit.
                val lock = ActiveFileRegistry.LOCK
                val file = target as File
                synchronized(lock) {
                    ActiveFileRegistry.activePaths.remove(file.absolutePath)
                }
                return Unit.INSTANCE
            }
            3 -> return target as GuideFragment
            4 -> return (target as ProviderFunction).invoke() as p1_2
            5 -> return (target as FragmentSupplier).invoke() as p1_2
            6 -> return target as SeriesDetailFragment
            7 -> return (target as ProviderFunction).invoke() as p1_2
            8 -> return (target as OwnerProducer).invoke() as p1_2
            9 -> return target as MasterPageFragment
            10 -> return (target as ProviderFunction).invoke() as p1_2
            11 -> return target as CastFragment
            12 -> return (target as ProviderFunction).invoke() as p1_2
            13 -> {
                // Accepts only files carrying the preferences_pb extension
                val file = (target as l_2 as Function0<*>).invoke() as File
                val name = file.name
                var extension = ""
                // Finds the last dot in the name. If there is no dot, the extension stays empty
                // and the check below fails. For example, app.preferences_pb yields
                // preferences_pb.
                val index = StringUtils.lastIndexOf(name, '.', 0, 6)
                if (index != -1) {
                    extension = name.substring(index + 1, name.length)
                }
                val absoluteFile: File?
                if (extension == "preferences_pb") {
                    absoluteFile = file.absoluteFile
                } else {
                    // On a mismatch the file and both message parts go to FailureHelper.fail. Null
                    // is returned only if that call returns normally.
                    FailureHelper.fail(
                        file,
                        " does not match required extension for Preferences file: preferences_pb",
                        "File extension for file: "
                    )
                    absoluteFile = null
                }
                return absoluteFile
            }
            14 -> return target as ProfileFragment
            15 -> return (target as ProviderFunction).invoke() as p1_2
            16 -> return target as CharacterDetailFragment
            17 -> return (target as ProviderFunction).invoke() as p1_2
            18 -> return target as HomeFragment
            19 -> return (target as ProviderFunction).invoke() as p1_2
            20 -> return target as ContentDetailFragment
            21 -> return (target as ProviderFunction).invoke() as p1_2
            22 -> return target as ChangePasswordFragment
            23 -> return (target as ProviderFunction).invoke() as p1_2
            24 -> return target as GalvaNixInformationBottomSheet
            25 -> return (target as ProviderFunction).invoke() as p1_2
            26 -> return target as DiscoverMainFragment
            27 -> return (target as ProviderFunction).invoke() as p1_2
            28 -> return target as EditProfileFragment
            else -> return (target as ProviderFunction).invoke() as p1_2
        }
    }
}
