package app.di2;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import analytics.Analytics;

import app.billing.BillingManager;

import repository.SettingsRepository;

import datasource.TaskRemoteSource;

import usecases.BoardRepository;
import usecases.ChangeStore;
import usecases.DashboardRepository;
import domain.DeleteUsersUseCase;

import premium.features.FeatureListBuilder;

import app.premium.viewmodel.PremiumViewModel;

import app.products.ProductsInfoUseCase;
import app.products.PurchaseUseCase;

import ui.viewmodels.TaskSearchViewModel;

/**
 * One class serves two view models: switchId 0 builds TaskSearchViewModel, and any other value
 * builds PremiumViewModel. p1 to p6 hold different types in each case.
 */
public final class MultiProjectProvider implements Factory {
    
    public final Provider p1;
    public final Provider p2;
    public final Provider p3;
    public final Provider p4;
    public final Provider p5;
    public final Provider p6;
    public final int switchId;
    
    /**
     * p1 to p6 are untyped, so providers passed in the wrong order compile but fail with
     * ClassCastException when get() casts their results.
     */
    public MultiProjectProvider(Provider p1, Provider p2, Provider p3, Provider p4, Provider p5, Provider p6, int switchId) {
        this.switchId = switchId;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
        this.p6 = p6;
    }
    
    @Override
    public Object get() {
        // Both branches delegate; createViewModel does its own switch on switchId.
        switch (switchId) {
            case 0:
                return createViewModel();
            default:
                return createViewModel();
        }
    }
    
    public final ViewModel createViewModel() {
        switch (switchId) {
            case 0:
                DashboardRepository getProjectDetailsUseCase = (DashboardRepository) p1.get();
                DeleteUsersUseCase deleteUsersUseCase = (DeleteUsersUseCase) p2.get();
                ChangeStore addUsersUseCase = (ChangeStore) p3.get();
                BoardRepository getUsersUseCase = (BoardRepository) p4.get();
                TaskRemoteSource saveProjectDataDiffUseCase = (TaskRemoteSource) p5.get();
                Analytics analytics = (Analytics) p6.get();
                Intrinsics.checkNotNullParameter(getProjectDetailsUseCase, "getProjectDetailsUseCase");
                Intrinsics.checkNotNullParameter(deleteUsersUseCase, "deleteUsersUseCase");
                Intrinsics.checkNotNullParameter(addUsersUseCase, "addUsersUseCase");
                Intrinsics.checkNotNullParameter(getUsersUseCase, "getUsersUseCase");
                Intrinsics.checkNotNullParameter(saveProjectDataDiffUseCase, "saveProjectDataDiffUseCase");
                Intrinsics.checkNotNullParameter(analytics, "analytics");
                return new TaskSearchViewModel(getProjectDetailsUseCase,
                                               deleteUsersUseCase,
                                               addUsersUseCase,
                                               getUsersUseCase,
                                               saveProjectDataDiffUseCase,
                                               analytics);
            default:
                // In this branch p1 must supply a Context and p6 a SettingsRepository.
                Context context = (Context) p1.get();
                BillingManager billingManager = (BillingManager) p2.get();
                ProductsInfoUseCase getProductsInfoUseCase = (ProductsInfoUseCase) p3.get();
                PurchaseUseCase sendPurchaseUseCase = (PurchaseUseCase) p4.get();
                FeatureListBuilder productItemsBuilder = (FeatureListBuilder) p5.get();
                SettingsRepository premiumInfoDatabase = (SettingsRepository) p6.get();
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(billingManager, "billingManager");
                Intrinsics.checkNotNullParameter(getProductsInfoUseCase, "getProductsInfoUseCase");
                Intrinsics.checkNotNullParameter(sendPurchaseUseCase, "sendPurchaseUseCase");
                Intrinsics.checkNotNullParameter(productItemsBuilder, "productItemsBuilder");
                Intrinsics.checkNotNullParameter(premiumInfoDatabase, "premiumInfoDatabase");
                // Argument order differs from p1 to p6: premiumInfoDatabase, from p6, is the
                // second argument.
                return new PremiumViewModel(context,
                                            premiumInfoDatabase,
                                            billingManager,
                                            productItemsBuilder,
                                            getProductsInfoUseCase,
                                            sendPurchaseUseCase);
        }
    }
    
}
