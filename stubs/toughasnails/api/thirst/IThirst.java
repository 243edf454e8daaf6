// Stand-in for Tough As Nails' IThirst.
package toughasnails.api.thirst;

public interface IThirst {
    int getThirst();
    void setThirst(int thirst);
    float getHydration();
    void setHydration(float hydration);
    void drink(int thirst, float hydration);
}
