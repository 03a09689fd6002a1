package callbacks;

public interface ResultCallback<T, U> {
    void onSuccess(T data);
    void onFailure(U failure);
}
