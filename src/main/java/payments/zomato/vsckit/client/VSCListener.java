package payments.zomato.vsckit.client;

import enrollment.VscEnrollmentData;

public interface VSCListener {

    interface InitEnrollmentListener {
        void initEnrollmentFailed();
    }

    interface EnrollmentListener {
        void data(VscEnrollmentData data);

        void seekEnrollment();

        void enrollmentFailed(String error);
    }

}
